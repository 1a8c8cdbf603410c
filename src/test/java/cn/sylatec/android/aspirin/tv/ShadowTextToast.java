package cn.sylatec.android.aspirin.tv;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * On a device, an app that targets SDK 22 gets a text toast with its own view, a LinearLayout
 * holding the text; Robolectric's toast has none unless one is set.
 */
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

	private View textView;

	@Override
	@Implementation
	protected View getView() {
		// A view the app set takes precedence over the one made here.
		if (super.getView() != null) {
			return super.getView();
		}
		// Built once per toast and kept, so repeated calls return the same view.
		if (textView == null) {
			LinearLayout layout = new LinearLayout(RuntimeEnvironment.getApplication());
			TextView text = new TextView(RuntimeEnvironment.getApplication());
			// Reads the shadow's private "text" field when the view is first built; text set after
			// that first getView call is not shown.
			text.setText(ReflectionHelpers.<String>getField(this, "text"));
			layout.addView(text);
			textView = layout;
		}
		return textView;
	}
}
