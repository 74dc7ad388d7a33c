/*
 * Builds a bottom sheet for one TheUserServicelistBean where the user picks an in-store or at-home
 * mode, sets a quantity and confirms. The constructor fills prices, labels and visibility from the
 * bean's style and deposits, then applies the caller's type as the starting selection. Listener
 * classes in this package read and change the package-private views and fields: mode taps call
 * selectDoorStyle or selectArrivalStyle, plus and minus edit the quantity text, and confirm reads
 * the selection state. setListener must be called for confirm to report anything.
 */
package com.hjq.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.hjq.base.anim.AnimStyle;
import com.hjq.base.dialog.BaseDialogBuilder;
import com.jalremex.bsbb.R;
import com.hjq.dialog.bean.TheUserServicelistBean;

public class TheUserServiceDialog extends BaseDialogBuilder<TheUserServiceDialog> {

    /**
     * Null until setListener; a confirm tap then only dismisses.
     */
    ServiceOrderCallback listener;

    TextView priceLabel;
    private TextView priceValue;
    private TextView addressLabel;
    private TextView addressValue;
    private TextView noticeTextView;
    TextView doorPriceLabel;
    private TextView doorPriceValue;
    /**
     * The selected state of these two views is the only record of the chosen mode before confirm;
     * the select methods set one and clear the other.
     */
    TextView arrivalOption;
    TextView doorOption;
    private Group arrivalGroup;
    private Group doorGroup;
    private Group depositGroup;
    private TextView bookingLabel;
    private TextView titleView;
    /**
     * Holds the quantity as text; the plus and minus listeners parse and rewrite it.
     */
    TextView quantityTextView;
    LinearLayout reduceLayout;

    /**
     * Changes only in the constructor's type branches or on confirm, never on a mode tap.
     */
    int serviceType = 1;//1 上门 2 到店
    /**
     * Filled on confirm from the selected mode's label text; stays empty if confirm sees neither
     * mode selected.
     */
    String inputAmount = "";
    /**
     * 选择在家上门和到店
     */
    public TheUserServiceDialog(FragmentActivity activity, TheUserServicelistBean bean, String quantity, int type) {
        super(activity);

        setContentView(R.layout.the_user_template_layout);
        // Bottom gravity, the bottom animation style and full width make it open along the
        // screen's bottom edge.
        setAnimStyle(AnimStyle.BOTTOM);
        setGravity(Gravity.BOTTOM);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        priceLabel = (TextView) findViewById(R.id.ddjg);
        priceValue = (TextView) findViewById(R.id.toThePriceTextView);
        addressLabel = (TextView) findViewById(R.id.dddz);
        addressValue = (TextView) findViewById(R.id.addressTextView);
        noticeTextView = (TextView) findViewById(R.id.yysm);
        doorPriceLabel = (TextView) findViewById(R.id.smjg);
        doorPriceValue = (TextView) findViewById(R.id.doorToDoorPriceTextView);
        arrivalOption = (TextView) findViewById(R.id.textView);
        doorOption = (TextView) findViewById(R.id.theDoorTextView);
        arrivalGroup = (Group) findViewById(R.id.grop);
        doorGroup = (Group) findViewById(R.id.grop1);
        depositGroup = (Group) findViewById(R.id.grop2);
        bookingLabel = (TextView) findViewById(R.id.yydd);
        titleView = (TextView) findViewById(R.id.title);
        quantityTextView = (TextView) findViewById(R.id.theNumberOfTextView);
        reduceLayout = (LinearLayout) findViewById(R.id.reductionOfLayout);


        // Wired before the null check, so even with a null bean the confirm button responds.
        findViewById(R.id.btn_withdraw).setOnClickListener(new ConfirmClickListener(this));
        // A null bean dismisses at once and returns, leaving the quantity text and the plus, minus
        // and mode taps unset.
        if (bean == null) {
            dismiss();
            return;
        }

        // An empty or null quantity starts the counter at 1.
        quantityTextView.setText(TextUtils.isEmpty(quantity) ? "1" : quantity);
        findViewById(R.id.addLayout).setOnClickListener(new IncreaseClickListener(this));
        reduceLayout.setOnClickListener(new DecreaseClickListener(this));

        // Style 2 shows only the in-store group, 1 only the at-home group, 3 both; any other value
        // leaves group visibility as the layout sets it.
        if (bean.getStyle() == 2) {
            arrivalGroup.setVisibility(View.VISIBLE);
            doorGroup.setVisibility(View.GONE);
            // With no in-store deposit the price goes under the in-store price label and
            // depositGroup shows; otherwise the deposit goes under the in-store deposit label and
            // the group hides. Unit 1 appends "/次", any other unit "/小时": arrivalPrice "1500" with
            // unit 1 reads "￥15/次".
            if (TextUtils.isEmpty(bean.getArrivalDeposit())) {
                priceValue.setText("￥" + formatPrice(bean.getArrivalPrice()) + (bean.getArrivalUnit() == 1 ? "/次" : "/小时"));
                priceLabel.setText("到店价格");
                depositGroup.setVisibility(View.VISIBLE);
            } else {
                priceValue.setText("￥" + formatPrice(bean.getArrivalDeposit()) + (bean.getArrivalUnit() == 1 ? "/次" : "/小时"));
                priceLabel.setText("到店定金");
                depositGroup.setVisibility(View.GONE);
            }
            addressLabel.setText("到店地址：");
            addressValue.setText(bean.getFinalAddress());
            arrivalOption.setSelected(true);
        } else if (bean.getStyle() == 1) {
            arrivalGroup.setVisibility(View.GONE);
            doorGroup.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(bean.getDeposit())) {
                doorPriceValue.setText("￥" + formatPrice(bean.getPrice()) + (bean.getUnit() == 1 ? "/次" : "/小时"));
                doorPriceLabel.setText("上门价格");
                depositGroup.setVisibility(View.VISIBLE);
            } else {
                doorPriceValue.setText("￥" + formatPrice(bean.getDeposit()) + (bean.getUnit() == 1 ? "/次" : "/小时"));
                doorPriceLabel.setText("上门定金");
                depositGroup.setVisibility(View.GONE);
            }
            doorOption.setSelected(true);
        } else if (bean.getStyle() == 3) {
            arrivalOption.setSelected(true);
            arrivalGroup.setVisibility(View.VISIBLE);
            doorGroup.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(bean.getArrivalDeposit())) {
                priceValue.setText("￥" + formatPrice(bean.getArrivalPrice()) + (bean.getArrivalUnit() == 1 ? "/次" : "/" + "小时"));
                priceLabel.setText("到店价格");
                depositGroup.setVisibility(View.VISIBLE);
            } else {
                priceValue.setText("￥" + formatPrice(bean.getArrivalDeposit()) + (bean.getArrivalUnit() == 1 ? "/次" : "/" + "小时"));
                priceLabel.setText("到店定金");
                depositGroup.setVisibility(View.GONE);
            }
            addressLabel.setText("到店地址：");
            addressValue.setText(bean.getFinalAddress());

            if (TextUtils.isEmpty(bean.getDeposit())) {
                doorPriceValue.setText("￥" + formatPrice(bean.getPrice()) + (bean.getUnit() == 1 ? "/次" : "/小时"));
                doorPriceLabel.setText("上门价格");
                depositGroup.setVisibility(View.VISIBLE);
            } else {
                doorPriceValue.setText("￥" + formatPrice(bean.getDeposit()) + (bean.getUnit() == 1 ? "/次" : "/小时"));
                doorPriceLabel.setText("上门定金");
            }

            selectArrivalStyle(bean);
        }


        titleView.setText(bean.getTitle());

        // view picks at-home and view1 picks in-store; these taps change selection and colours but
        // not serviceType, which confirm derives later.
        findViewById(R.id.view).setOnClickListener(new DoorTypeClickListener(this ,bean));
        findViewById(R.id.view1).setOnClickListener(new ArrivalTypeClickListener(this , bean));
        // Type 1 or 2 overrides the style's starting selection, colours and depositGroup whatever
        // the style; any other type keeps them and leaves serviceType at 1.
        if (type == 1) {
            serviceType = type;
            doorOption.setSelected(true);
            arrivalOption.setSelected(false);
            bookingLabel.setTextColor(Color.parseColor("#666666"));
            noticeTextView.setTextColor(Color.parseColor("#FF6800"));
            if (TextUtils.isEmpty(bean.getDeposit())) {
                depositGroup.setVisibility(View.VISIBLE);
            } else {
                depositGroup.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            serviceType = type;
            arrivalOption.setSelected(true);
            doorOption.setSelected(false);
            bookingLabel.setTextColor(Color.parseColor("#FF6800"));
            noticeTextView.setTextColor(Color.parseColor("#666666"));
            if (TextUtils.isEmpty(bean.getArrivalDeposit())) {
                depositGroup.setVisibility(View.VISIBLE);
            } else {
                depositGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selects at-home, clears in-store, greys bookingLabel and turns noticeTextView orange;
     * depositGroup shows only when the bean has no at-home deposit.
     */
    void selectDoorStyle(TheUserServicelistBean bean) {
        doorOption.setSelected(true);
        arrivalOption.setSelected(false);
        bookingLabel.setTextColor(Color.parseColor("#666666"));
        noticeTextView.setTextColor(Color.parseColor("#FF6800"));
        if (TextUtils.isEmpty(bean.getDeposit())) {
            depositGroup.setVisibility(View.VISIBLE);
        } else {
            depositGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of selectDoorStyle for in-store: bookingLabel orange, noticeTextView grey,
     * depositGroup tied to the in-store deposit.
     */
    void selectArrivalStyle(TheUserServicelistBean bean) {
        arrivalOption.setSelected(true);
        doorOption.setSelected(false);
        bookingLabel.setTextColor(Color.parseColor("#FF6800"));
        noticeTextView.setTextColor(Color.parseColor("#666666"));
        if (TextUtils.isEmpty(bean.getArrivalDeposit())) {
            depositGroup.setVisibility(View.VISIBLE);
        } else {
            depositGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the value as digits with two implied decimals, puts a point before the last two
     * digits, then drops trailing zeros: "1500" gives "15", "120" gives "1.2", "5" gives "0.05",
     * "0" gives "0". A null argument returns "0.00" early, skipping the trimming.
     */
    private String formatPrice(Object price) {
        if (price == null) {
            return "0.00";
        }

        String p = price.toString();
        StringBuilder buffer = new StringBuilder();

        // Blank text and the word "null" in any case count as missing.
        if (p.trim().length() > 0 && !"null".equalsIgnoreCase(p)) {
            String tmp = trimLeadingZeros(p);

            if (tmp != null && tmp.trim().length() > 0 && !"null".equalsIgnoreCase(tmp)) {
                int length = tmp.length();

                // Any minus sign takes this branch; padding up to three characters keeps two
                // digits after the point, e.g. "-5" becomes "-0.05" and "-50" ends as "-0.5".
                if (tmp.indexOf("-") >= 0) {
                    if (length == 2) {
                        buffer.append("-0.0");
                        buffer.append(tmp.substring(1));
                    } else if (length == 3) {
                        buffer.append("-0.");
                        buffer.append(tmp.substring(1));
                    } else {
                        buffer.append(tmp.substring(0, length - 2));
                        buffer.append(".");
                        buffer.append(tmp.substring(length - 2));
                    }
                } else {

                    if (length == 1) {
                        buffer.append("0.0");
                        buffer.append(tmp);
                    } else if (length == 2) {
                        buffer.append("0.");
                        buffer.append(tmp);
                    } else {
                        buffer.append(tmp.substring(0, length - 2));
                        buffer.append(".");
                        buffer.append(tmp.substring(length - 2));
                    }
                }
            } else {
                buffer.append("0.00");
            }
        } else {
            buffer.append("0.00");
        }

        String result = buffer.toString();

        // 去掉末尾的1个或者2个0
        if (result.endsWith(".00")) {
            return result.substring(0, result.length() - 3);
        } else if (result.endsWith(".0")) {
            return result.substring(0, result.length() - 2);
        } else if (result.endsWith("0")) {
            return result.substring(0, result.length() - 1);
        } else {
            return result;
        }
    }

    /**
     * Returns the string from its first character that isn't '0', or an empty string when all
     * characters are '0' or the input is null, blank or "null"; "007" gives "7", "000" gives "".
     */
    private String trimLeadingZeros(String s) {
        String tmp = "";

        if (s != null && s.trim().length() > 0 && !"null".equalsIgnoreCase(s.trim())) {
            try {
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    if (c != '0') {
                        return s.substring(i);
                    }
                }
            } catch (Exception e) {
                return tmp;
            }
        }
        return tmp;
    }

    /**
     * 对外公开设置监听器的方法
     *
     * @param listener 实现ServiceOrderCallback接口的对象
     */
    public TheUserServiceDialog setListener(ServiceOrderCallback listener) {
        // Returns this so calls can be chained after construction.
        this.listener = listener;
        return this;
    }
}
