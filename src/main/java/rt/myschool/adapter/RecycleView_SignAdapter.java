/*
 * Draws one item of a seven-position sign-in progress row, where type picks one of four rows and
 * signInDays is the running count of days signed in. Each item first gets the row's default points
 * label and, at the row's end positions, arrow visibility and the spree_icon image. A fill step
 * then paints reached positions with the jifen_line and jifen_line_yes_nei colours. Rows 1 and 3
 * fill from position 0 upward and rows 2 and 4 fill from position 6 downward, so the four rows
 * read in alternating directions. When a row is complete, its spree_icon position becomes a
 * coloured circle with a larger points label.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.AllListBean;
import rt.myschool.widget.CircleImageView;

public class RecycleView_SignAdapter extends BaseRecycleViewAdapter_T<AllListBean.DataBean> {
    private Context context;
    /**
     * Total days signed in across all rows. Each row subtracts its own offset (0, 7, 14 or 21) to
     * find how many of its positions are reached.
     */
    private int signInDays;
    /**
     * Selects the row, 1 to 4. Any other value leaves the points label and circles as the layout
     * supplies them.
     */
    private int type;

    public RecycleView_SignAdapter(Context context, int layoutResId, List<AllListBean.DataBean> listdata, int signInDays, int type) {
        super(context, layoutResId, listdata);
        this.context = context;
        this.signInDays = signInDays;
        this.type = type;

    }

    /**
     * Works in two stages for each row: the position-based setup, then the signInDays fill. The
     * fill must run second because on completion it replaces the spree_icon set in the first stage
     * and makes cir_in visible again. Before completion the icon stays.
     */
    @Override
    protected void convert(BaseViewHolder holder, final int position, final AllListBean.DataBean dataBean) {
        CircleImageView cir_out = (CircleImageView) holder.setViewBind(R.id.cir_out);
        CircleImageView cir_in = (CircleImageView) holder.setViewBind(R.id.cir_in);
        TextView tv_Num = (TextView) holder.setViewBind(R.id.tv_jifennum);

        if (type == 1) {
            tv_Num.setText("+5");
            // Position 6 is this row's last slot: the right arrow is hidden, the down arrow is
            // shown, and spree_icon is shown alone with the inner circle gone.
            if (position == 6) {
                holder.setViewVisibility(R.id.iv_right, View.INVISIBLE);
                holder.setViewVisibility(R.id.iv_down, View.VISIBLE);
                cir_out.setImageResource(R.mipmap.spree_icon);
                cir_in.setVisibility(View.GONE);
            }
            // Seven or more days completes this row. Every position is filled, and position 6
            // shows +12 instead of the icon.
            if (signInDays >= 7) {
                if (position == 6) {
                    cir_out.setImageResource(R.color.jifen_line);
                    cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    tv_Num.setText("+12");
                    cir_in.setVisibility(View.VISIBLE);
                } else {
                    cir_out.setImageResource(R.color.jifen_line);
                    cir_in.setImageResource(R.color.jifen_line_yes_nei);
                }
            } else {
                // Partial row: the first signInDays positions are filled, e.g. signInDays 3 fills
                // positions 0, 1 and 2.
                if (position < signInDays) {
                    cir_out.setImageResource(R.color.jifen_line);
                    cir_in.setImageResource(R.color.jifen_line_yes_nei);
                }
            }

        } else if (type == 2) {
            tv_Num.setText("+6");
            // Here position 0 holds spree_icon and the down arrow, and position 6 swaps its right
            // arrow for iv_on, the mirror of row 1.
            if (position == 0) {
                holder.setViewVisibility(R.id.iv_left, View.INVISIBLE);
                holder.setViewVisibility(R.id.iv_down, View.VISIBLE);
                cir_out.setImageResource(R.mipmap.spree_icon);
                cir_in.setVisibility(View.GONE);
            } else if (position == 6) {
                holder.setViewVisibility(R.id.iv_right, View.INVISIBLE);
                holder.setViewVisibility(R.id.iv_on, View.VISIBLE);
            }

            // Days 8 to 14 fill from the right, starting at position 14 - signInDays. So 8 fills
            // only position 6, and 10 fills positions 4 to 6.
            if (signInDays <= 14 && signInDays > 7) {
                if (signInDays == 8) {
                    if (position >= 6) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 9) {
                    if (position >= 5) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 10) {
                    if (position >= 4) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 11) {
                    if (position >= 3) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 12) {
                    if (position >= 2) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 13) {
                    if (position >= 1) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 14) {
                    // Day 14 completes the row, so position 0 replaces spree_icon with a coloured
                    // circle labelled +23.
                    if (position == 0) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                        tv_Num.setText("+23");
                        cir_in.setVisibility(View.VISIBLE);
                    } else {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                }
            } else {
                // Past 14 days the row stays complete and is drawn the same as day 14. At 7 days
                // or fewer nothing in it is filled.
                if (signInDays > 14) {
                    if (position == 0) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                        tv_Num.setText("+23");
                        cir_in.setVisibility(View.VISIBLE);
                    } else {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                }
            }


        } else if (type == 3) {
            tv_Num.setText("+8");
            if (position == 0) {
                holder.setViewVisibility(R.id.iv_left, View.INVISIBLE);
                holder.setViewVisibility(R.id.iv_on, View.VISIBLE);
            } else if (position == 6) {
                holder.setViewVisibility(R.id.iv_right, View.INVISIBLE);
                holder.setViewVisibility(R.id.iv_down, View.VISIBLE);
                cir_out.setImageResource(R.mipmap.spree_icon);
                cir_in.setVisibility(View.GONE);
            }

            // 21 or more days completes the row, and position 6 shows +42 in place of spree_icon.
            if (signInDays >= 21) {
                if (position == 6) {
                    cir_out.setImageResource(R.color.jifen_line);
                    cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    tv_Num.setText("+42");
                    cir_in.setVisibility(View.VISIBLE);
                } else {
                    cir_out.setImageResource(R.color.jifen_line);
                    cir_in.setImageResource(R.color.jifen_line_yes_nei);
                }
            } else {
                // Subtracting the 14 days of rows 1 and 2 gives this row's count, e.g. signInDays
                // 17 fills positions 0 to 2. At 14 or fewer the bound is zero or below, so nothing
                // is filled.
                if (position < signInDays - 14) {
                    cir_out.setImageResource(R.color.jifen_line);
                    cir_in.setImageResource(R.color.jifen_line_yes_nei);
                }
            }

        } else if (type == 4) {
            tv_Num.setText("+13");
            // Position 0 gets spree_icon, but unlike rows 2 and 3 no extra arrow is shown beside
            // it.
            if (position == 0) {
                holder.setViewVisibility(R.id.iv_left, View.INVISIBLE);
                cir_out.setImageResource(R.mipmap.spree_icon);
                cir_in.setVisibility(View.GONE);
            } else if (position == 6) {
                holder.setViewVisibility(R.id.iv_right, View.INVISIBLE);
                holder.setViewVisibility(R.id.iv_on, View.VISIBLE);
            }

            // Days 22 to 28 fill from the right, starting at position 28 - signInDays, e.g. 24
            // fills positions 4 to 6. Only day 28 relabels position 0 with +86. Values outside 22
            // to 28 fill nothing in this row.
            if (signInDays <= 28 && signInDays > 21) {
                if (signInDays == 22) {
                    if (position >= 6) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 23) {
                    if (position >= 5) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 24) {
                    if (position >= 4) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 25) {
                    if (position >= 3) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 26) {
                    if (position >= 2) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 27) {
                    if (position >= 1) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                } else if (signInDays == 28) {
                    if (position == 0) {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                        tv_Num.setText("+86");
                        cir_in.setVisibility(View.VISIBLE);
                    } else {
                        cir_out.setImageResource(R.color.jifen_line);
                        cir_in.setImageResource(R.color.jifen_line_yes_nei);
                    }
                }
            }
        }
    }
}
