/*
 * Builds the disease tab of the home page: five buttons, each paired with an enlarged image, with
 * D-pad focus routes among them and up to the tab strip. onCreate runs before onCreateView and
 * prepares offsetY, the pageCache preferences, the screen size and a new handler. onCreateView
 * looks up the ten views and calls setupNavigation, which attaches one shared click listener and
 * one shared focus listener. The focus listener writes flags into the preferences, and the two
 * static focus helpers read them back.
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
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.util.DisplayUtils;

/**
 * Home page tab showing five disease buttons, each with an enlarged image shown while focused.
 */
@SuppressLint({"ValidFragment", "NewApi"})
public class HomeDiseaseFragment extends Fragment {
    Context context;
    // Static and reassigned by each onCreate; requestBack2Focus and requestForward2Focus read it,
    // so an onCreate must have run first.
    static SharedPreferences preferences;
    // Vertical offset that the focus listener subtracts from a button's window y when placing the
    // second and fifth enlarged images on screens taller than 720 px.
    int offsetY;
    int screenHeight;
    private int screenWidth;
    public static Handler handler;
    int heightDp;

    // The first and fifth button and their big images are reached from the static focus helpers
    static ImageButton firstDiseaseButton, fifthDiseaseButton;
    static ImageView firstDiseaseBigImage, fifthDiseaseBigImage;
    ImageButton secondDiseaseButton,thirdDiseaseButton,fourthDiseaseButton;
    ImageView secondDiseaseBigImage,thirdDiseaseBigImage,fourthDiseaseBigImage;

    // One listener instance serves all five buttons and tells them apart by view id, so the layout
    // ids must stay disease_01 to disease_05.
    private View.OnClickListener clickListener = new HomeDiseaseFragmentClickListener(this);

    private View.OnFocusChangeListener focusListener = new HomeDiseaseFragmentFocusListener(this);

    // A system re-creation uses the empty constructor; offsetY then comes back from the arguments.
    public HomeDiseaseFragment() {
    }

    @SuppressLint("ValidFragment")
    public HomeDiseaseFragment(int offsetY) {
        this.offsetY = offsetY;
        Bundle args = new Bundle();
        args.putInt("offsetY", offsetY);
        setArguments(args);
    }


    // Moves focus to the fifth button only while the back2 flag in pageCache is true; the focus
    // listener clears that flag whenever the fifth button loses focus.
    public static void requestBack2Focus() {
        if (preferences.getBoolean("back2", false)) {
            fifthDiseaseButton.requestFocus();
        }
    }


    private void setupNavigation(){
        bindListeners();
        bindFocusIds();
    }


    private void bindListeners() {
        firstDiseaseButton.setOnClickListener(clickListener);
        secondDiseaseButton.setOnClickListener(clickListener);
        thirdDiseaseButton.setOnClickListener(clickListener);
        fourthDiseaseButton.setOnClickListener(clickListener);
        fifthDiseaseButton.setOnClickListener(clickListener);
        firstDiseaseButton.setOnFocusChangeListener(focusListener);
        secondDiseaseButton.setOnFocusChangeListener(focusListener);
        thirdDiseaseButton.setOnFocusChangeListener(focusListener);
        fourthDiseaseButton.setOnFocusChangeListener(focusListener);
        fifthDiseaseButton.setOnFocusChangeListener(focusListener);
    }


    // The routes imply the first button on the left, the second at top centre above the third and
    // fourth, and the fifth on the right. Up from the first, second and fifth leads to the disease
    // tab. Unset directions use Android's default focus search.
    private void bindFocusIds(){
        firstDiseaseButton.setNextFocusRightId(R.id.disease_02);
        firstDiseaseButton.setNextFocusUpId(R.id.tab_disease);
        secondDiseaseButton.setNextFocusLeftId(R.id.disease_01);
        secondDiseaseButton.setNextFocusUpId(R.id.tab_disease);
        secondDiseaseButton.setNextFocusDownId(R.id.disease_03);
        secondDiseaseButton.setNextFocusRightId(R.id.disease_05);
        thirdDiseaseButton.setNextFocusLeftId(R.id.disease_01);
        thirdDiseaseButton.setNextFocusUpId(R.id.disease_02);
        thirdDiseaseButton.setNextFocusRightId(R.id.disease_04);
        fourthDiseaseButton.setNextFocusLeftId(R.id.disease_03);
        fourthDiseaseButton.setNextFocusUpId(R.id.disease_02);
        fourthDiseaseButton.setNextFocusRightId(R.id.disease_05);
        fifthDiseaseButton.setNextFocusLeftId(R.id.disease_02);
        fifthDiseaseButton.setNextFocusUpId(R.id.tab_disease);
    }


    // Called on each focus gain before the new image is shown, so the previous image does not
    // linger beside the new one.
    final void hideBigImages() {
        firstDiseaseBigImage.setVisibility(View.INVISIBLE);
        secondDiseaseBigImage.setVisibility(View.INVISIBLE);
        thirdDiseaseBigImage.setVisibility(View.INVISIBLE);
        fourthDiseaseBigImage.setVisibility(View.INVISIBLE);
        fifthDiseaseBigImage.setVisibility(View.INVISIBLE);
    }


    // Moves focus to the first button only while forward2 is true; the focus listener clears it
    // when the first button loses focus.
    public static void requestForward2Focus() {
        if (preferences.getBoolean("forward2", false)) {
            firstDiseaseButton.requestFocus();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_disease1, null);

        // Assigning the static fields here points them at this instance's views, replacing those
        // of any earlier instance.
        firstDiseaseButton = (ImageButton) rootView.findViewById(R.id.disease_01);
        secondDiseaseButton = (ImageButton) rootView.findViewById(R.id.disease_02);
        thirdDiseaseButton = (ImageButton) rootView.findViewById(R.id.disease_03);
        fourthDiseaseButton = (ImageButton) rootView.findViewById(R.id.disease_04);
        fifthDiseaseButton = (ImageButton) rootView.findViewById(R.id.disease_05);
        firstDiseaseBigImage = (ImageView) rootView.findViewById(R.id.disease_01_big);
        secondDiseaseBigImage = (ImageView) rootView.findViewById(R.id.disease_02_big);
        thirdDiseaseBigImage = (ImageView) rootView.findViewById(R.id.disease_03_big);
        fourthDiseaseBigImage = (ImageView) rootView.findViewById(R.id.disease_04_big);
        fifthDiseaseBigImage = (ImageView) rootView.findViewById(R.id.disease_05_big);

        setupNavigation();

        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offsetY = getArguments().getInt("offsetY");
        this.context = getActivity().getApplicationContext();
        preferences = context.getSharedPreferences("pageCache",
                Context.MODE_PRIVATE);
        Display display = this.getActivity().getWindowManager()
                .getDefaultDisplay();
        this.screenWidth = display.getWidth();
        this.screenHeight = display.getHeight();
        // Converted once here; the focus listener compares this dp value, not the pixel height,
        // against its 540 to 599 band.
        heightDp = DisplayUtils.pxToDp(context, screenHeight);
        handler = new HomeDiseaseFragmentHandler(this);
    }


    @Override
    public void onStart() {
        super.onStart();
    }
}
