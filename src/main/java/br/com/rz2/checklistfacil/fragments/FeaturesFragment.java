/*
 * Shows one page with an image, a title and a subtitle. newInstance packs an image resource id,
 * title and subtitle into the argument Bundle, and onCreate copies them into fields. onCreateView
 * then binds them to the layout and makes a tap anywhere on the page advance the hosting ViewPager
 * by one page.
 */
package br.com.rz2.checklistfacil.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.databinding.FragmentFeaturesBinding;

public class FeaturesFragment extends Fragment {

    private final static String PARAM_IMAGE = "IMAGE";
    private final static String PARAM_TITLE = "TITLE";
    private final static String PARAM_SUBTITLE = "SUBTITLE";

    /**
     * Zero means no image was given, and onCreateView then leaves the layout's own image in place.
     */
    private int mImageResourceId = 0;
    private String mTitle;
    private String mSubtitle;

    public static FeaturesFragment newInstance(int image, String title, String subtitle) {
        FeaturesFragment fragment = new FeaturesFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_IMAGE, image);
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_SUBTITLE, subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android re-creates fragments through this public no-argument constructor, which is why the
     * values travel in the arguments Bundle rather than as constructor parameters.
     */
    public FeaturesFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImageResourceId = getArguments().getInt(PARAM_IMAGE);
            mTitle = getArguments().getString(PARAM_TITLE);
            mSubtitle = getArguments().getString(PARAM_SUBTITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        FragmentFeaturesBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_features, container, false);
        if (mImageResourceId != 0) {
            Drawable drawable = AppCompatResources.getDrawable(MyApplication.getAppContext(), mImageResourceId);
            binding.imageViewFeaturesImage.setImageDrawable(drawable);
        }
        // A null title or subtitle keeps the layout's default text instead of clearing it.
        if (mTitle != null) {
            binding.textViewFeaturesTitle.setText(mTitle);
        }
        if (mSubtitle != null) {
            binding.textViewFeaturesSubtitle.setText(mSubtitle);
        }

        // Quando o usuario clica na tela seta para o proximo viewpager
        binding.frameLayoutFeatures.setOnClickListener(v -> {
            // container is the parent the page is inflated into, so the tap scrolls only when that
            // parent is the ViewPager itself. A null container skips the scroll.
            ViewPager viewPager = (ViewPager) container;
            if (viewPager != null) {
                viewPager.arrowScroll(View.FOCUS_RIGHT);
            }
        });

        return binding.getRoot();
    }

}
