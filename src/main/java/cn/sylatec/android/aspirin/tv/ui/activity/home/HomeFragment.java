/*
 * Builds the home page. It inflates five image buttons and their enlarged images, wires them to
 * HomeClickListener and HomeFocusListener, sets explicit D-pad focus routes and places the first
 * enlarged image. onCreate must run before onCreateView: it reads offsetY, the screen height in px
 * and dp, and the pageCache preferences that the listeners and restoreFocus rely on. Several
 * views, the preferences and the handler are static, so each new instance overwrites what the
 * shared listeners and static methods reach.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.util.DisplayUtils;
import cn.sylatec.android.dialog.ViewUtils;

/**
 * 首页界面.
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends Fragment {

    private static boolean enabled = true;
    int screenHeight;
    /**
     * Screen height in dp. The listeners use the 540 to 599 range to pick small position tweaks.
     */
    int screenDpHeight;
    private int screenWidth;
    int offsetY;
    /**
     * Opened in onCreate from the pageCache file. It is static so restoreFocus and the focus
     * listener can reach it without an instance.
     */
    static SharedPreferences preferences;
    Context context;

    ImageButton diseaseButton, healthFoodButton, searchButton;
    /**
     * Static, and reassigned by each onCreateView, so HomeFocusListener and HomeHandler see the
     * latest inflated button.
     */
    public static ImageButton drugButton;
    public static ImageButton hospitalButton;
    ImageView diseaseBigImage, drugBigImage, healthFoodBigImage, searchBigImage;
    public static ImageView hospitalBigImage;

    /**
     * Static and replaced by a new HomeHandler in each onCreate, so messages sent to it act on the
     * latest instance.
     */
    public static Handler handler;

    /**
     * Both listeners are built by field initialisers before any view exists. They read the view
     * fields only when events fire.
     */
    private View.OnClickListener clickListener = new HomeClickListener(this);

    private View.OnFocusChangeListener focusListener = new HomeFocusListener(this);

    /**
     * offsetY is subtracted from the drug button's window Y when placing its enlarged image on
     * screens taller than 720 px. A system re-creation uses the empty constructor, and offsetY
     * then comes back from the arguments.
     */
    public HomeFragment(int offsetY) {
        this.offsetY = offsetY;
        Bundle args = new Bundle();
        args.putInt("offsetY", offsetY);
        setArguments(args);
    }

    public HomeFragment() {
    }

    private void initViews() {
        // Runs only after onCreateView has found every view; both helpers dereference all five
        // buttons.
        bindListenersAndPosition();
        setupFocusRoutes();
    }

    private void bindListenersAndPosition() {

        diseaseButton.setOnClickListener(clickListener);
        drugButton.setOnClickListener(clickListener);
        healthFoodButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        hospitalButton.setOnClickListener(clickListener);

        diseaseButton.setOnFocusChangeListener(focusListener);
        drugButton.setOnFocusChangeListener(focusListener);
        healthFoodButton.setOnFocusChangeListener(focusListener);
        searchButton.setOnFocusChangeListener(focusListener);
        hospitalButton.setOnFocusChangeListener(focusListener);

        // 让放大图在水平方向上以按钮中心对齐
        int[] position = new int[2];
        diseaseButton.getLocationInWindow(position);
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) diseaseBigImage
                .getLayoutParams();
        int w = (ViewUtils.getViewWidth(diseaseBigImage) - ViewUtils
                .getViewWidth(diseaseButton)) / 2;
        // Repeats the first case of the focus listener, so the first enlarged image is already
        // centred before its button gains focus.
        params.x = position[0] - w;
        diseaseBigImage.setLayoutParams(params);
    }

    private void setupFocusRoutes() {
        // Up from the top row leads to tab_home. Down from the second button leads to the third,
        // and right from the fifth wraps back to the first.
        diseaseButton.setNextFocusRightId(R.id.home_index_2);
        diseaseButton.setNextFocusUpId(R.id.tab_home);
        drugButton.setNextFocusLeftId(R.id.home_index_1);
        drugButton.setNextFocusUpId(R.id.tab_home);
        drugButton.setNextFocusDownId(R.id.home_index_3);
        drugButton.setNextFocusRightId(R.id.home_index_5);
        healthFoodButton.setNextFocusLeftId(R.id.home_index_1);
        healthFoodButton.setNextFocusUpId(R.id.home_index_2);
        healthFoodButton.setNextFocusRightId(R.id.home_index_4);
        searchButton.setNextFocusLeftId(R.id.home_index_3);
        searchButton.setNextFocusUpId(R.id.home_index_2);
        searchButton.setNextFocusRightId(R.id.home_index_5);
        hospitalButton.setNextFocusLeftId(R.id.home_index_2);
        hospitalButton.setNextFocusUpId(R.id.tab_home);
        hospitalButton.setNextFocusRightId(R.id.home_index_1);
    }

    /**
     * The focus listener calls this before showing one image, so only the newly focused button's
     * image stays visible.
     */
    final void hideBigImages() {
        diseaseBigImage.setVisibility(View.INVISIBLE);
        drugBigImage.setVisibility(View.INVISIBLE);
        healthFoodBigImage.setVisibility(View.INVISIBLE);
        searchBigImage.setVisibility(View.INVISIBLE);
        hospitalBigImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Static. If back1 is true, it gives focus to the hospital button. preferences and
     * hospitalButton must already be set by onCreate and onCreateView, or this throws
     * NullPointerException.
     */
    public static void restoreFocus() {
        if (preferences.getBoolean("back1", false)) {
            hospitalButton.requestFocus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View tabLayout = inflater.inflate(R.layout.home_fragment1, null);
        diseaseButton = (ImageButton) tabLayout.findViewById(R.id.home_index_1);
        drugButton = (ImageButton) tabLayout.findViewById(R.id.home_index_2);
        healthFoodButton = (ImageButton) tabLayout.findViewById(R.id.home_index_3);
        searchButton = (ImageButton) tabLayout.findViewById(R.id.home_index_4);
        hospitalButton = (ImageButton) tabLayout.findViewById(R.id.home_index_5);
        diseaseBigImage = (ImageView) tabLayout.findViewById(R.id.home_index_1_big);
        drugBigImage = (ImageView) tabLayout.findViewById(R.id.home_index_2_big);
        healthFoodBigImage = (ImageView) tabLayout.findViewById(R.id.home_index_3_big);
        searchBigImage = (ImageView) tabLayout.findViewById(R.id.home_index_4_big);
        hospitalBigImage = (ImageView) tabLayout.findViewById(R.id.home_index_5_big);
        initViews();
        return tabLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null if the no-argument constructor was used without arguments, so this
        // needs the int constructor, whose Bundle is kept when the fragment is re-created.
        offsetY = getArguments().getInt("offsetY");
        context = getActivity().getApplicationContext();
        preferences = context.getSharedPreferences("pageCache", Context.MODE_PRIVATE);
        // getWidth and getHeight give the display size in pixels; the focus listener compares
        // screenHeight against 720.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        screenDpHeight = DisplayUtils.pxToDp(context, screenHeight);
        handler = new HomeHandler(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
