/*
 * Parses a colour string into a light shade plus a 20% darker blend, keeps both and matching
 * ColorDrawables in static fields, and applies them to many kinds of views as backgrounds, tints,
 * colour state lists and the window's status bar. Because the fields are static, every instance
 * and every later call uses the colours of the most recent successful construction, so a
 * ScreenUtils must be built before any change method runs. isFabBackgroundDark judges the light
 * shade by its HSL lightness and picks white or black treatment for content drawn on it. Two
 * static methods pin and release an activity's screen orientation.
 */
package br.com.rz2.checklistfacil.utils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.material.tabs.TabLayout;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import br.com.rz2.checklistfacil.application.MyApplication;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

public class ScreenUtils {

    /**
     * Shared by all instances and overwritten by each construction; if parsing fails they keep
     * their earlier values, which are 0 and null drawables if none was ever set.
     */
    private static int colorIntLight;
    private static int colorIntDark;
    private static Drawable drawableLight;
    private static Drawable drawableDark;

    /**
     * The dark shade blends in 20% black, which scales each RGB channel to about 80%: a red of 200
     * becomes 160. Any exception, such as an unparseable string, is printed and swallowed.
     */
    public ScreenUtils(String colorPrimary, Window window) {
        try {
            colorIntLight = Color.parseColor(colorPrimary);
            colorIntDark = ColorUtils.blendARGB(colorIntLight, Color.BLACK, 0.20f);

            drawableLight = new ColorDrawable(colorIntLight);
            drawableDark = new ColorDrawable(colorIntDark);

            // The status bar is coloured only here, after both shades exist, and it takes the dark
            // one.
            changeStatusBarColor(window);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The overloads run the same steps for whichever bars are passed, and each step ignores null.
     */
    public void changeColor(ActionBar toolbarSupport, Toolbar toolbar, FloatingActionButton fab) {
        changeActionBarColor(toolbarSupport);
        changeFabColor(fab);
        changeToolbarColor(toolbar);
    }

    public void changeColor(ActionBar toolbarSupport, Toolbar toolbar) {
        changeActionBarColor(toolbarSupport);
        changeToolbarColor(toolbar);
    }

    public void changeColor(ActionBar toolbarSupport) {
        changeActionBarColor(toolbarSupport);
    }

    /**
     * Every changeLayoutLightColor overload sets the same drawableLight instance, so all layouts
     * coloured this way hold one shared ColorDrawable.
     */
    public void changeLayoutLightColor(RelativeLayout layout) {
        if (layout != null) {
            layout.setBackground(drawableLight);
        }
    }

    public void changeLayoutLightColor(ConstraintLayout layout) {
        if (layout != null) {
            layout.setBackground(drawableLight);
        }
    }

    public void changeLayoutLightColor(ScrollView scrollView) {
        if (scrollView != null) {
            scrollView.setBackground(drawableLight);
        }
    }

    public void changeLayoutLightColor(LinearLayout layout) {
        if (layout != null) {
            layout.setBackground(drawableLight);
        }
    }

    public void changeLayoutLightColor(NestedScrollView layout) {
        if (layout != null) {
            layout.setBackground(drawableLight);
        }
    }

    public void changeTextViewColor(TextView textView) {
        prepareChangeTextViewColor(textView, false);
    }

    public void changeTextViewColor(TextView textView, boolean colorLight) {
        prepareChangeTextViewColor(textView, colorLight);
    }

    /**
     * The rounded shape has a corner radius of 8 pixels and a 1-pixel stroke, and it is built even
     * when it goes unused. When the light shade is dark or colorLight is true, only the text takes
     * the light shade; otherwise the text turns black and the view gets the shape as its
     * background.
     */
    private void prepareChangeTextViewColor(TextView textView, boolean colorLight) {
        int roundCandCornerRadius = 8;
        GradientDrawable shape =  new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(colorIntLight);
        shape.setCornerRadius(roundCandCornerRadius);
        shape.setStroke(1, Color.parseColor("#64c2c2c2"));
        if (textView != null) {
            // For example, a light shade with lightness 0.48 takes this branch, so the text takes
            // that colour and keeps its existing background.
            if (isFabBackgroundDark() || colorLight) {
                textView.setTextColor(colorIntLight);
            } else {
                textView.setBackgroundColor(colorIntLight);
                textView.setTextColor(Color.BLACK);
                textView.setBackground(shape);
            }
        }
    }

    /**
     * The normal colour gets the light shade and the pressed colour the dark one.
     */
    public void changeGitFabButtonColor(com.github.clans.fab.FloatingActionButton fab) {
        if (fab != null) {
            fab.setColorNormal(colorIntLight);
            fab.setColorPressed(colorIntDark);
        }
    }

    private void changeActionBarColor(ActionBar toolbarSupport) {
        if (toolbarSupport != null) {
            toolbarSupport.setBackgroundDrawable(drawableLight);
        }
    }

    private void changeStatusBarColor(Window window) {
        if (window != null) {
            // Drawing system bar backgrounds has to be enabled and translucent status cleared for
            // setStatusBarColor to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(colorIntDark);
        }
    }

    private void changeToolbarColor(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setBackground(drawableLight);
        }
    }

    public void changeAppBarColor(AppBarLayout appBarLayout) {
        if (appBarLayout != null) {
            appBarLayout.setBackgroundColor(colorIntLight);
        }
    }

    public void changeTextViewBackgroundColor(TextView textView) {
        if (textView != null) {
            textView.setBackground(drawableLight);
        }
    }

    public void changeViewColor(View view) {
        if (view != null) {
            view.setBackground(drawableLight);
        }
    }

    public void changeButtonColor(Button button) {
        if (button != null) {
            button.setBackground(drawableLight);
        }
    }

    public void changeButtonBackgroundColor(AppCompatButton button) {
        if (button != null) {
            // MULTIPLY blends the light shade into the existing background instead of replacing
            // it, so the background's shape and states remain.
            button.getBackground().setColorFilter(colorIntLight, PorterDuff.Mode.MULTIPLY);
        }
    }

    public void changeButtonTextColor(Button button) {
        if (button != null) {
            button.setTextColor(colorIntLight);
        }
    }

    private void changeTabColor(TabLayout toolbarSupport) {
    }

    /**
     * The icon is forced to white only when the light shade is dark; otherwise the existing image
     * tint stays.
     */
    public void changeFabColor(FloatingActionButton fab) {
        if (fab != null) {
            fab.setBackgroundTintList(ColorStateList.valueOf(colorIntLight));
            fab.setRippleColor(colorIntDark);
            if (isFabBackgroundDark()) {
                fab.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            }
        }
    }

    /**
     * The drawable for resource id is loaded through the application context and mutated, so
     * tinting it with the dark shade does not reach other users of that resource. The view's image
     * tint is then set to white on a dark light shade and black otherwise. Both branches set the
     * same background tint, and fab must not be null.
     */
    public void changeFloatingActionButton(FloatingActionButton fab, int id) {
        Drawable drawable = AppCompatResources.getDrawable(MyApplication.getAppContext(), id);
        DrawableCompat.setTint(drawable != null ? drawable.mutate() : null, colorIntDark);
        fab.setImageDrawable(drawable);
        if (isFabBackgroundDark()) {
            fab.setBackgroundTintList(ColorStateList.valueOf(colorIntLight));
            fab.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        } else {
            fab.setBackgroundTintList(ColorStateList.valueOf(colorIntLight));
            fab.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        }
    }

    /**
     * The light shade is converted to HSL and counts as dark when its lightness is below 0.5. For
     * example, #3F51B5 has 181 as its highest channel and 63 as its lowest, so lightness is
     * (181+63)/2/255 ≈ 0.48 and the result is true; white gives 1.0 and false.
     */
    public boolean isFabBackgroundDark() {
        int r = Color.red(colorIntLight);
        int g = Color.green(colorIntLight);
        int b = Color.blue(colorIntLight);

        float[] hsl = new float[3];
        ColorUtils.RGBToHSL(r, g, b, hsl);

        if(hsl[2] < 0.5f){
            return true;
        }
        return false;
    }

    /**
     * Reflection finds two private TextInputLayout fields by name and writes the light shade into
     * the first and the dark shade into the second. If a field is missing, the exception is
     * printed and swallowed; a failure on the second lookup leaves the first write in place.
     */
    public void changeTextInputLayoutColor(TextInputLayout textInputLayout) {
        if (textInputLayout != null) {
            try {
                Field tintField;
                tintField = TextInputLayout.class.getDeclaredField("x0");
                tintField.setAccessible(true);
                // Each of these one-entry lists gives one colour.
                tintField.set(textInputLayout, new ColorStateList(new int[][]{new int[]{0}}, new int[]{colorIntLight}));

                tintField = TextInputLayout.class.getDeclaredField("y0");
                tintField.setAccessible(true);
                tintField.set(textInputLayout, new ColorStateList(new int[][]{new int[]{0}}, new int[]{colorIntDark}));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void changeSwitchCompatColor(SwitchCompat switchCompat) {
        if (switchCompat != null) {
            // Entries are matched in order and the first match wins. A disabled switch therefore
            // gets the light shade whether or not it is checked, and the empty set gives light
            // grey to enabled unchecked switches. Thumb and track share the list.
            int[][] states = {
                    new int[]{-android.R.attr.state_enabled}, // Disabled
                    new int[]{android.R.attr.state_checked}, // Checked
                    new int[]{} // Normal
            };
            int[] colors = {
                    colorIntLight, // Disabled
                    colorIntLight, // Checked
                    Color.LTGRAY // Normal
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            switchCompat.getThumbDrawable().setTintList(colorStateList);
            switchCompat.getTrackDrawable().setTintList(colorStateList);
        }
    }

    public void changeSwitchColor(Switch switchWidget) {
        if (switchWidget != null) {
            // Same state order and colours as changeSwitchCompatColor, here for the framework
            // Switch.
            int[][] states = {
                    new int[]{-android.R.attr.state_enabled}, // Disabled
                    new int[]{android.R.attr.state_checked}, // Checked
                    new int[]{} // Normal
            };
            int[] colors = {
                    colorIntLight, // Disabled
                    colorIntLight, // Checked
                    Color.LTGRAY // Normal
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            switchWidget.getThumbDrawable().setTintList(colorStateList);
            switchWidget.getTrackDrawable().setTintList(colorStateList);
        }
    }

    public void changeSeekbarColor(SeekBar seekBar) {
        if (seekBar != null) {
            // SRC_ATOP paints the colour only over the existing pixels of each drawable, so the
            // track and thumb keep their shapes and transparency.
            seekBar.getProgressDrawable().setColorFilter(colorIntLight, PorterDuff.Mode.SRC_ATOP);
            seekBar.getThumb().setColorFilter(colorIntLight, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void changeRadioButtonColor(RadioButton radioButton) {
        if (radioButton != null) {
            int[][] states = {
                    new int[]{android.R.attr.state_checked}, // Checked
                    new int[]{-android.R.attr.state_checked} // Normal
            };
            int[] colors = {
                    colorIntLight, // Checked
                    Color.DKGRAY // Normal
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            radioButton.setButtonTintList(colorStateList);
        }
    }

    public void changeProgressBarColor(ProgressBar progressBar) {
        if (progressBar != null) {
            // The determinate and indeterminate tints are both set, so either progress mode shows
            // the light shade.
            progressBar.setProgressTintList(new ColorStateList(new int[][]{new int[]{0}}, new int[]{colorIntLight}));
            progressBar.setIndeterminateTintList(new ColorStateList(new int[][] {new int[] {0}}, new int[] {colorIntLight}));
        }
    }

    /**
     * Tints the drawable in place; icon must not be null.
     */
    public void changeIcon(Drawable icon) {
        icon.setTint(colorIntLight);
    }

    public void changeBottomNavigationViewColor(BottomNavigationView bottomNavigationView) {
        // Icons and labels share this list, with a fixed colour for unchecked items and the light
        // shade for the checked item; the view must not be null.
        ColorStateList colorStateList = new ColorStateList(
                new int[][] {
                        new int[] {-android.R.attr.state_checked},
                        new int[] {android.R.attr.state_checked}
                },
                new int[] {
                        Color.parseColor("#5C6166"),
                        colorIntLight
                }
        );

        bottomNavigationView.setItemIconTintList(colorStateList);
        bottomNavigationView.setItemTextColor(colorStateList);
    }

    /**
     * Requests the orientation the screen is held in now, so the activity stops rotating.
     * getRotation returns 0 to 3 for 0, 90, 180 and 270 degrees, and the current width against
     * height separates portrait-natural from landscape-natural displays. For example, rotation 1
     * with a size of 1920×1080 chooses LANDSCAPE, while rotation 1 with 1080×1920 chooses
     * REVERSE_PORTRAIT.
     */
    public static void lockActivityOrientation(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        int width = size.x;
        switch (rotation) {
            case 1: //90
                activity.setRequestedOrientation(width > height ?
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;

            case 2: //180
                activity.setRequestedOrientation(height > width ?
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;

            case 3: //270
                activity.setRequestedOrientation(width > height ?
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;

            default: //0
                activity.setRequestedOrientation(height > width ?
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }

    public static void unlockActivityOrientation(Activity activity) {
        // UNSPECIFIED returns the choice to the system and undoes lockActivityOrientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
