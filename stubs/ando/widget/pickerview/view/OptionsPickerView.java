// Stand-in for ando's OptionsPickerView (ando.widget.pickerview, not served by any registry),
// written from the app's calls: a title bar (cancel, submit) over up to three linked wheels; the
// second level shows the entries for the first's choice and the third for the first two. Submit
// gives the three indexes to the OnOptionsSelectListener and dismisses.
package ando.widget.pickerview.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Collections;
import java.util.List;
import ando.widget.pickerview.adapter.ArrayWheelAdapter;
import ando.widget.wheelview.WheelView;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private final TextView submit;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout title = new LinearLayout(options.context);
        title.setBackgroundColor(options.titleBgColor);
        TextView cancel = button(options.cancelText, options.cancelColor);
        // Cancel here only dismisses the picker, while the library's picker also calls the cancel
        // listener set on its builder before dismissing, and this stub takes no such listener.
        cancel.setOnClickListener(v -> dismiss());
        submit = button(options.submitText, options.submitColor);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        title.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        title.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        submit.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        content.addView(title);
        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < 3; i++) {
            WheelView wheel = new WheelView(options.context);
            wheel.setCyclic(false);
            wheel.setTextSize(options.contentTextSize * options.context.getResources().getDisplayMetrics().scaledDensity);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            final int level = i;
            wheel.setOnItemSelectedListener(index -> linkFrom(level + 1));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        content.addView(row);
        contentContainer.addView(content);
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(options.context);
        // A null or empty text leaves the button blank here, while the library's picker shows its
        // own default cancel or submit label instead.
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(options.subCalSize);
        int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(this.options1));
        wheels[1].setVisibility(options2 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        linkFrom(1);
    }

    /** Refills the wheels from [level] on to match the choices above them. */
    private void linkFrom(int level) {
        int o1 = wheels[0].getCurrentItem();
        int o2 = wheels[1].getCurrentItem();
        if (level <= 1 && options2 != null) {
            wheels[1].setAdapter(new ArrayWheelAdapter<>(o1 < options2.size() ? options2.get(o1) : Collections.<T>emptyList()));
            o2 = 0;
        }
        if (level <= 2 && options3 != null) {
            List<List<T>> byFirst = o1 < options3.size() ? options3.get(o1) : Collections.<List<T>>emptyList();
            wheels[2].setAdapter(new ArrayWheelAdapter<>(o2 < byFirst.size() ? byFirst.get(o2) : Collections.<T>emptyList()));
        }
    }

    /** Gives the chosen indexes to the OnOptionsSelectListener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), submit);
        }
    }
}
