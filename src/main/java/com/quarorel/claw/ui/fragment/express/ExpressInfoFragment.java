/*
 * Shows the delivery details for one order as a bottom dialog: a header with the carrier, tracking
 * number, status, a tappable phone number, an item count and a cover image, followed by a timeline
 * list of delivery steps. initData asks the presenter to load the data, and the presenter later
 * calls showInfo with the result, or with null on failure. The header and the timeline rows both
 * pass their text through linkifyPhone, which wraps phone-number matches in PhoneSpan so a tap
 * opens the dialer. ExpressTimelineAdapter rebinds each row and uses the row's position in the
 * list to style the first and last entries.
 */
package com.quarorel.claw.ui.fragment.express;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.FragmentExpressInfoBinding;
import com.quarorel.claw.databinding.ItemExpressDetailBinding;
import com.quarorel.claw.models.core.Wawa;
import com.quarorel.claw.models.express.ExpressDetail;
import com.quarorel.claw.models.express.ExpressInfo;
import com.quararen.cache.CacheFacade;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.BaseMvpFragment;
import com.gallania.base.widget.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 物流信息界面
 */

public class ExpressInfoFragment
        extends BaseMvpFragment<ExpressInfoPresenter, FragmentExpressInfoBinding> implements ExpressInfoContract.View2 {

    /**
     * Builds the fragment through newInstance, then hands it to DialogUtils with a dimmed style
     * and bottom gravity so it shows as a bottom sheet.
     */
    public static ExpressInfoFragment show(FragmentManager fragmentManager, String orderId) {
        ExpressInfoFragment fragment = newInstance(orderId);
        DialogUtils.showDialogWithTarget(fragmentManager, fragment,
                R.style.BottomViewWhiteWithDim, Gravity.BOTTOM);
        return fragment;
    }

    public static ExpressInfoFragment newInstance(String orderId) {
        Bundle bundle = new Bundle();
        // The key is the same constant that ExpressInfoPresenter.handleIntent reads the order id
        // from.
        bundle.putString(ExpressInfoPresenter.EXTRA_ORDER_ID, orderId);
        ExpressInfoFragment fragment = new ExpressInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_express_info;
    }

    @Override
    protected void initView(View view) {
        // Nested scrolling is turned off so the list does not take scroll gestures itself and
        // leaves scrolling to an enclosing scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ExpressTimelineAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private ExpressTimelineAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadInfo();
        binding.toolbarInclude.title.setText(R.string.express_title);
        // Dismisses with state loss allowed, so a tap that comes after the host has saved its
        // state still closes the dialog.
        binding.toolbarInclude.leftBtn.setOnClickListener(view -> DialogUtils.dismissDialogAllowingStateLoss(this));
        binding.toolbarInclude.closeBtn.setVisibility(View.GONE);
    }

    @Override
    public void showInfo(ExpressInfo expressInfo) {
        // A null result or a blank tracking number is swapped for a placeholder, so the code below
        // always has an object to read. Status -1 falls to the default branch of statusText, and a
        // Wawa built from an empty string stands in for the cover.
        if (expressInfo == null || TextUtils.isEmpty(expressInfo.number)) {
            expressInfo = new ExpressInfo();
            expressInfo.wawaNum = 0;
            expressInfo.deliverystatus = -1;
            expressInfo.wawa = new Wawa("");
        }

        binding.expressTopInclude.companyText.setText(expressInfo.company);
        binding.expressTopInclude.numberText.setText(expressInfo.number);
        binding.expressTopInclude.statusText.setText(statusText(expressInfo.deliverystatus));
        // The movement method is required for the ClickableSpan set by linkifyPhone to receive
        // taps. A null or empty tel produces an empty string.
        binding.expressTopInclude.telText.setText(linkifyPhone(expressInfo.tel));
        binding.expressTopInclude.telText.setMovementMethod(LinkMovementMethod.getInstance());
        String format = getString(R.string.express_count);
        binding.expressTopInclude.countText.setText(String.format(format, expressInfo.wawaNum));
        // When wawa is null, the image URL is empty and the default cover drawable is shown
        // through the error fallback.
        String imageUrl = expressInfo.wawa == null ? "" : ImageUrlUtils.toMediumImageUrl(expressInfo.wawa.pic);
        CacheFacade.with(getContext()).load(imageUrl).preload(R.drawable.ic_wawa_cover_default)
                .error(R.drawable.ic_wawa_cover_default).with(binding.expressTopInclude.dollIcon);
        // Replaces the timeline rows with the steps from this result.
        adapter.setNewData(expressInfo.list);
    }

    /**
     * 将配送状态转换为说明文字
     *
     * @param status 配送状态
     * @return 说明文字
     */
    private String statusText(int status) {
        String text;

        // Statuses 1 to 4 each have their own string. Status 0, the placeholder's -1, and any
        // other value all map to the status_0 text.
        switch (status) {
            case 4:
                text = getString(R.string.express_status_4);
                break;
            case 3:
                text = getString(R.string.express_status_3);
                break;
            case 2:
                text = getString(R.string.express_status_2);
                break;
            case 1:
                text = getString(R.string.express_status_1);
                break;
            case 0:
            default:
                text = getString(R.string.express_status_0);
                break;
        }
        return text;
    }

    /**
     * 将文本中的电话号码标记为可点击拨号
     *
     * @param text 原文本
     * @return 带点击标记的文本
     */
    private SpannableString linkifyPhone(String text) {
        SpannableString s;
        if (TextUtils.isEmpty(text)) {
            s = new SpannableString("");
        } else {
            s = new SpannableString(text);
            // Matches three forms: 3 digits, a dash and 8 digits (e.g. 010-12345678); 4 digits, a
            // dash and 7 digits (e.g. 0755-1234567); or 11 plain digits. The pattern has no
            // boundaries, so a run of 12 digits still yields a match on its first 11.
            String regExp = "(\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11})";

            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(text);

            // 添加点击事件
            while (m.find()) {
                String phone = m.group();
                s.setSpan(new PhoneSpan(phone), m.start(), m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    /**
     * A tappable span that keeps the number it covers. It draws without an underline, in the
     * express tel color.
     */
    class PhoneSpan extends ClickableSpan {
        String phone;

        PhoneSpan(String phone) {
            this.phone = phone;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.express_tel_color));
        }

        @Override
        public void onClick(View widget) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.phone));
            startActivity(intent);
        }
    }


    /**
     * 时间轴适配器
     */
    class ExpressTimelineAdapter extends BaseQuickAdapter<ExpressDetail, ExpressTimelineAdapter.TimelineViewHolder> {

        public ExpressTimelineAdapter() {
            // Starts with an empty list. showInfo fills it later through setNewData.
            super(R.layout.item_express_detail, new ArrayList<>());
        }

        @Override
        protected void convert(TimelineViewHolder timelineViewHolder, ExpressDetail expressDetail) {
            timelineViewHolder.bind(expressDetail);
        }

        /**
         * 时间轴条目
         */
        class TimelineViewHolder extends BaseViewHolder {
            ItemExpressDetailBinding binding;

            public TimelineViewHolder(View itemView) {
                super(itemView);
                binding = ItemExpressDetailBinding.bindView(itemView);
            }

            public void bind(ExpressDetail expressDetail) {
                // indexOf searches the adapter's list for the first equal element. It finds the
                // row's position from the data rather than from the holder, and its cost grows
                // with the list length.
                int position = ExpressTimelineAdapter.this.getData().indexOf(expressDetail);
                int marginTop;
                binding.setExpressDetail(expressDetail);

                // Only the first row is marked selected and gets the node margin above its
                // timeline line. Every other row is reset, because holders are recycled and may
                // carry state from an earlier row.
                if (position == 0) {
                    marginTop = getResources().getDimensionPixelSize(R.dimen.express_time_line_node_margin);
                    binding.infoText.setSelected(true);
                    binding.timeText.setSelected(true);
                    binding.timeLineNode.setSelected(true);
                } else {
                    marginTop = getResources().getDimensionPixelSize(R.dimen.nothing);
                    binding.infoText.setSelected(false);
                    binding.timeText.setSelected(false);
                    binding.timeLineNode.setSelected(false);
                }

                // The last row hides its divider. In a list with one row, that row is both
                // highlighted and has no divider.
                if (position == ExpressTimelineAdapter.this.getData().size() - 1) {
                    binding.dividerView.setVisibility(View.GONE);
                } else {
                    binding.dividerView.setVisibility(View.VISIBLE);
                }

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.timeLine.getLayoutParams();
                layoutParams.topMargin = marginTop;

                // Flushes the data binding now, so the linkified status set next is written after
                // anything the layout binds from expressDetail and is not overwritten by it.
                binding.executePendingBindings();

                binding.infoText.setText(linkifyPhone(expressDetail.status));
                binding.infoText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
