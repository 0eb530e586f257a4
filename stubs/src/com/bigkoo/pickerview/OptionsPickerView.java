// Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView 2.x, Bigkoo), which no registry serves:
// two linked wheels (NumberPickers) in a dialog; "确定" reports the chosen indexes to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

public class OptionsPickerView<T> {

    private final Context context;
    private ArrayList<T> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<T>> options2Items;
    private boolean linkage;
    private boolean cyclic1;
    private boolean cyclic2;
    private int option1;
    private int option2;
    private String label1;
    private String label2;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.linkage = linkage;
    }

    /**
     * The third flag is ignored, since this stub builds at most two wheels, whereas the library
     * can show a third, cyclic wheel.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic1 = cyclic1;
        this.cyclic2 = cyclic2;
    }

    /**
     * The third index is ignored here for the same reason, whereas the library uses it to
     * preselect its third wheel.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
    }

    public void setLabels(String label1, String label2) {
        this.label1 = label1;
        this.label2 = label2;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker wheel1 = new NumberPicker(context);
        final NumberPicker wheel2 = new NumberPicker(context);
        setValues(wheel1, options1Items, option1, cyclic1);
        addWheel(row, wheel1, label1);
        if (options2Items != null) {
            setValues(wheel2, secondItems(option1), option2, cyclic2);
            addWheel(row, wheel2, label2);
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setValues(wheel2, secondItems(newVal), 0, cyclic2);
                }
            });
        }
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        option1 = wheel1.getValue();
                        option2 = options2Items == null ? 0 : wheel2.getValue();
                        if (optionsSelectListener != null) {
                            // The third index is always 0 in this stub, whereas the library
                            // reports the chosen index of its third wheel.
                            optionsSelectListener.onOptionsSelect(option1, option2, 0);
                        }
                    }
                })
                .show();
    }

    /** Without linkage every first option shares the first list of second options. */
    private ArrayList<T> secondItems(int index) {
        return options2Items.get(linkage ? index : 0);
    }

    private void setValues(NumberPicker wheel, ArrayList<T> items, int selected, boolean cyclic) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.min(selected, names.length - 1));
        wheel.setWrapSelectorWheel(cyclic);
    }

    private void addWheel(LinearLayout row, NumberPicker wheel, String label) {
        row.addView(wheel);
        if (label != null) {
            TextView tv = new TextView(context);
            tv.setText(label);
            row.addView(tv);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
