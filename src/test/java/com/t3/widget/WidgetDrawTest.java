/*
 * Tests that lay out and draw custom widgets and then read back the draw calls that were recorded,
 * with their paints, to check that each widget uses the colours and sizes from its attributes. The
 * draw helper gives each view an exact size, lays it out at the origin, draws it onto a
 * bitmap-backed canvas and returns the canvas shadow. Each test builds an attribute set or drives
 * the widget through its own methods. Where the widget animates, the test advances the main looper
 * and draws again. The last test puts a SlideSwitch into an activity, so its layout runs through a
 * real view tree.
 */
package com.t3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.t3.adriver.widget.slide.SlideSwitch;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class WidgetDrawTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static ShadowLegacyCanvas draw(View view, int w, int h) {
        // EXACTLY specs force the view to the given size whatever it would choose for itself.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // Without layout the view's width and height stay 0, and size-based drawing would have
        // nothing to fill.
        view.layout(0, 0, w, h);
        Canvas canvas = new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return (ShadowLegacyCanvas) shadowOf(canvas);
    }

    @Test
    public void waterMarkTilesItsTextWithTheStyledPaint() {
        // The "50%" alpha is expected to come out as 127. Half of 255 is 127.5, so the value is
        // cut down rather than rounded.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.water_text, "T3")
                .addAttribute(R.attr.water_text_color, "#ff0000")
                .addAttribute(R.attr.water_text_alpha, "50%")
                .addAttribute(R.attr.water_text_size, "20px")
                .addAttribute(R.attr.water_text_offsetX, "10px")
                .addAttribute(R.attr.water_text_offsetY, "9px")
                .build();
        T3WaterMark mark = new T3WaterMark(context, attrs);
        ShadowLegacyCanvas canvas = draw(mark, 300, 400);

        ShadowCanvas.TextHistoryEvent first = canvas.getDrawnTextEvent(0);
        assertEquals("T3", first.text);
        // Masking with 0xffffff compares only the RGB part, because the alpha of the paint is 127
        // and Color.RED's alpha is 0xff.
        assertEquals(Color.RED & 0xffffff, first.paint.getColor() & 0xffffff);
        assertEquals(127, first.paint.getAlpha());
        assertEquals(20f, first.paint.getTextSize(), 0f);
        // diagonal 500 tiled from -250: rows every textHeight + 9, columns every textWidth + 10
        float rowStep = first.paint.getFontMetricsInt().bottom - first.paint.getFontMetricsInt().top + 9;
        float colStep = first.paint.measureText("T3") + 10;
        // The first tile starts at minus half the diagonal of the 300x400 view. The diagonal is
        // sqrt(300² + 400²) = 500, so the start is -250.
        assertEquals(-250f, first.x, 0f);
        assertEquals(-250f, first.y, 0f);
        // Rows and columns cover the 500 span, plus one for the partial step. For example, a row
        // step of 32 gives 500 / 32 = 15.6, which is 15, plus 1, so 16 rows. Every tile is one
        // drawText, so the text history count must equal rows × cols.
        int rows = (int) (500 / rowStep) + 1;
        int cols = (int) (500 / colStep) + 1;
        assertEquals(rows * cols, canvas.getTextHistoryCount());
    }

    @Test
    public void waterMarkWithoutTextDrawsNothing() {
        // An empty attribute set gives the watermark no text, and the test expects it to issue no
        // drawText at all.
        T3WaterMark mark = new T3WaterMark(context, Robolectric.buildAttributeSet().build());
        assertEquals(0, draw(mark, 300, 400).getTextHistoryCount());
    }

    @Test
    public void toggleButtonPaintsWithItsStyledColorsInEachState() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.toggle_default_color, "#00ff00")
                .addAttribute(R.attr.toggle_selected_color, "#0000ff")
                .addAttribute(R.attr.toggle_divider_color, "#888888")
                .addAttribute(R.attr.toggle_divider_width, "4px")
                .addAttribute(R.attr.toggle_shadow_color, "#ff00ff")
                .build();
        ToggleButton toggle = new ToggleButton(context, attrs);
        ShadowLegacyCanvas off = draw(toggle, 100, 60);
        // track, border, knob background, knob shadow, knob
        assertEquals(5, off.getPathPaintHistoryCount());
        // Index 0 is the track, and it already uses the selected colour #0000ff while the toggle
        // is off. The border at index 1 takes the divider colour with its 4px stroke. The knob
        // background (2) and the knob (4) take the default colour. Six-digit hex strings parse
        // with a full 0xff alpha.
        assertEquals(0xff0000ff, off.getDrawnPathPaint(0).getColor());
        assertEquals(0xff888888, off.getDrawnPathPaint(1).getColor());
        assertEquals(4f, off.getDrawnPathPaint(1).getStrokeWidth(), 0f);
        assertEquals(0xff00ff00, off.getDrawnPathPaint(2).getColor());
        assertEquals(0xff00ff00, off.getDrawnPathPaint(4).getColor());

        // A one-element array lets the lambda change a counter, because locals captured by a
        // lambda must be effectively final.
        int[] clicks = {0};
        toggle.setOnClickListener(v -> clicks[0]++);
        toggle.performClick(); // toggles, then tells the listener
        assertTrue(toggle.isSelected());
        assertEquals(1, clicks[0]);
        // The main looper runs posted animation work only as its clock is moved on. The test
        // assumes 300 ms is long enough for the slide to end before the toggle is drawn again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the knob slides across
        ShadowLegacyCanvas on = draw(toggle, 100, 60);
        assertEquals(0xff0000ff, on.getDrawnPathPaint(1).getColor()); // border takes the selected colour
        assertEquals(0xffff00ff, on.getDrawnPathPaint(3).getColor()); // shadow colour when selected
    }

    @Test
    public void loadingDialogShowsBallsAndMessage() {
        T3DialogLoading dialog = new T3DialogLoading(context);
        // showLoading shows the dialog with its message view hidden, and only the two balls are
        // visible.
        dialog.showLoading();
        T3LoadingView balls = dialog.findViewById(R.id.lv_loading);
        assertEquals(View.GONE, dialog.findViewById(R.id.view_dialog_loading).getVisibility());
        ShadowLegacyCanvas loading = draw(balls, 48, 16);
        assertEquals(2, loading.getCirclePaintHistoryCount());
        assertEquals(Color.parseColor("#ffb458"), loading.getDrawnCircle(0).paint.getColor());
        assertEquals(Color.parseColor("#ff8633"), loading.getDrawnCircle(1).paint.getColor());

        dialog.showMessage("wait");
        dialog.showMessage(null); // keeps the last text
        TextView message = dialog.findViewById(R.id.tv_dialog_loading);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("wait", message.getText().toString());
        // Once a message is showing, the second ball is expected to be drawn white instead of
        // #ff8633.
        ShadowLegacyCanvas white = draw(balls, 48, 16);
        assertEquals(Color.WHITE, white.getDrawnCircle(1).paint.getColor());
        dialog.dismissLoading();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void slideSwitchOpenedBeforeLayoutDrawsItsKnobOnTheOpenSide() {
        // setup() takes the activity to resumed, so the content view set below is attached to a
        // window that performs layout.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlideSwitch slide = new SlideSwitch(activity);
        // setOpen is called before the switch is attached or measured, which is the case under
        // test.
        slide.setOpen(true);
        activity.setContentView(slide, new FrameLayout.LayoutParams(200, 50));
        // Idling runs the pending layout pass, and only after it is the knob's translation read.
        shadowOf(Looper.getMainLooper()).idle();

        View knob = ((ViewGroup) slide.getChildAt(0)).getChildAt(0);
        // Given a width of 200 px, the open side places the knob at a translation of 100.
        assertEquals(100f, knob.getTranslationX(), 0f);
    }
}
