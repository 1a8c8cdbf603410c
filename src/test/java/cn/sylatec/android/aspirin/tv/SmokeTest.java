package cn.sylatec.android.aspirin.tv;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.sylatec.android.aspirin.tv.ui.activity.MainActivity2;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class).setup().get();
        assertNotNull(a.findViewById(R.id.tab_home));
    }
}
