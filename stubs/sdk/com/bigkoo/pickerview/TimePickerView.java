// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView), which no registry here
// serves. Only the members the app calls: a Builder, and a dialog at the bottom of the screen with a
// title bar (cancel, title, submit) over one platform NumberPicker per field of the type (year, month,
// day, and hour and minute for YEAR_MONTH_DAY_HOUR_MIN). The fields keep to the range date
// (1900-2100 when none is set); submit hands the picked date (seconds zero) to OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        /** v is the view given to show(View) in the library; show() gives none, so it is null. */
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;
        private String textCancel = "取消";
        private String textSubmit = "确定";
        private String textTitle = "";
        private int colorCancel = 0xFF057DFF;
        private int colorSubmit = 0xFF057DFF;
        private int colorTitle = Color.BLACK;
        private int textColorCenter = 0xFF2A2A2A;
        private int sizeContent = 18;
        private int sizeTitle = 18;
        private boolean cancelable = true;
        private boolean cyclic;
        private boolean centerLabel = true;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        public Builder setSubmitText(String textSubmit) {
            this.textSubmit = textSubmit;
            return this;
        }

        public Builder setTitleText(String textTitle) {
            this.textTitle = textTitle;
            return this;
        }

        /** Text size of the fields, in sp. */
        public Builder setContentSize(int sizeContent) {
            this.sizeContent = sizeContent;
            return this;
        }

        /** Text size of the title bar, in sp. */
        public Builder setTitleSize(int sizeTitle) {
            this.sizeTitle = sizeTitle;
            return this;
        }

        /** Whether a tap outside the picker cancels it. */
        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether the fields wrap around from their last value to their first. */
        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTitleColor(int colorTitle) {
            this.colorTitle = colorTitle;
            return this;
        }

        public Builder setSubmitColor(int colorSubmit) {
            this.colorSubmit = colorSubmit;
            return this;
        }

        public Builder setCancelColor(int colorCancel) {
            this.colorCancel = colorCancel;
            return this;
        }

        /** The first and last date that can be picked. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** true: one unit label beside each field; false: every value carries its unit. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            this.centerLabel = isCenterLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final String[] LABELS = {"年", "月", "日", "时", "分"};

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] pickers;
    private final int[] start;
    private final int[] end;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        int fields = builder.type == Type.YEAR_MONTH_DAY ? 3 : 5;
        start = fields(builder.startDate, new int[]{1900, 1, 1, 0, 0});
        end = fields(builder.endDate, new int[]{2100, 12, 31, 23, 59});

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(context, builder.textCancel, builder.colorCancel);
        TextView title = barText(context, builder.textTitle, builder.colorTitle);
        TextView submit = barText(context, builder.textSubmit, builder.colorSubmit);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        pickers = new NumberPicker[fields];
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                keepInRange();
            }
        };
        for (int i = 0; i < fields; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextColor(builder.textColorCenter);
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.sizeContent,
                        context.getResources().getDisplayMetrics()));
            }
            final String label = LABELS[i];
            if (!builder.centerLabel) {
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            picker.setOnValueChangedListener(onChange);
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 1.4f : 1));
            if (builder.centerLabel) {
                TextView unit = new TextView(context);
                unit.setText(label);
                unit.setTextColor(builder.textColorCenter);
                wheels.addView(unit);
            }
        }
        root.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.builder.timeSelectListener != null) {
                    TimePickerView.this.builder.timeSelectListener.onTimeSelect(getDate(), null);
                }
                dialog.dismiss();
            }
        });
        setDate(Calendar.getInstance());
    }

    /** Shows the given date on the fields (kept inside the range date). */
    public void setDate(Calendar date) {
        int[] values = fields(date, start);
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setMinValue(0);
            pickers[i].setMaxValue(Math.max(values[i], pickers[i].getMaxValue()));
            pickers[i].setValue(values[i]);
        }
        keepInRange();
    }

    public void show() {
        dialog.show();
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                pickers.length > 3 ? pickers[3].getValue() : 0, pickers.length > 4 ? pickers[4].getValue() : 0, 0);
        return calendar.getTime();
    }

    /** Each field is bounded by the range date while the fields before it equal the range's own. */
    private void keepInRange() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < pickers.length; i++) {
            int min = atStart ? start[i] : naturalMin(i);
            int max = atEnd ? end[i] : naturalMax(i);
            NumberPicker picker = pickers[i];
            picker.setMinValue(0);
            picker.setMaxValue(max);
            picker.setMinValue(min);
            picker.setWrapSelectorWheel(builder.cyclic);
            atStart &= picker.getValue() == start[i];
            atEnd &= picker.getValue() == end[i];
        }
    }

    private int naturalMin(int field) {
        return field == 1 || field == 2 ? 1 : 0;
    }

    private int naturalMax(int field) {
        switch (field) {
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static int[] fields(Calendar date, int[] fallback) {
        if (date == null) {
            return fallback.clone();
        }
        return new int[]{date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE)};
    }

    private TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        // This stub gives the cancel and submit texts the title size as well as the title. The
        // library sizes those two buttons separately, through setSubCalSize.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.sizeTitle);
        view.setGravity(Gravity.CENTER);
        int padding = dp(context, 16);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
