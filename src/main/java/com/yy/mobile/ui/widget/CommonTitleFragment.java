/*
 * A title-bar fragment built from layout_common_title, with back and close buttons, a title shown
 * either as text or as an image, a divider, and a container of right-side buttons. The title text
 * and image resource are kept in fields, so a title set before onCreateView is applied once the
 * views exist. Most setters return early while those views are still null. Right buttons are
 * appended to mRightContainer, and their RightBtnInfo is recorded in mInfos and stored as the
 * view's tag. Each badge TextView takes the button's identifier as its view id, which
 * updateMsgStatus later uses to find it in the activity.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.image.ImageOptions;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.utils.DimensionUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.DensityUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TextUtil;
import com.yy.mobile.util.ImageUtils;
import com.yymobile.core.live.gson.RightBtnInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommonTitleFragment extends BaseFragment {

    private static final String TAG = "CommonTitleFragment";
    public static final String IS_SHOW_BACK_BTN = "isShowBackBtn";
    private TextView mTextTitle;
    private ImageView mImageTitle;
    private String mTitleText;
    /**
     * -1 means no image title, and onCreateView uses the image only when this is positive.
     */
    private int mImageTitleResId = -1;
    private ViewGroup mRightContainer;
    /**
     * Records one RightBtnInfo per right button added by addRightBtn or addNewRightBtn; clearTitle
     * empties it together with the container.
     */
    private List<RightBtnInfo> mInfos = new ArrayList<RightBtnInfo>();
    private ViewGroup root;
    private View divider;

    public static class ViewInflater {
        /**
         * Inflates without a parent, so the root's layout params are dropped and the caller
         * supplies its own when adding the view.
         */
        public static View inflate(LayoutInflater inflater, int resource) {
            return inflater.inflate(resource, null);
        }
    }

    private RecycleImageView mBack;
    private RecycleImageView close;
    private View.OnClickListener mCloseListener;
    private View.OnClickListener mBackListener;
    private boolean isShowBackBtn = true;
    /**
     * While true, setTitleText only stores the text and setTitleTextColor does nothing, until
     * showTitleText is called.
     */
    private boolean hideTitle = false;

    public static CommonTitleFragment getInstance() {
        return new CommonTitleFragment();
    }

    /**
     * The flag travels in the arguments Bundle and is read back in onCreateView.
     */
    public static CommonTitleFragment getInstance(boolean isShowBackBtn) {
        CommonTitleFragment titleFragment = new CommonTitleFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_SHOW_BACK_BTN, isShowBackBtn);
        titleFragment.setArguments(bundle);
        return titleFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_title, container, false);

        // Without arguments the back button keeps its default of visible.
        if (getArguments() != null) {
            isShowBackBtn = getArguments().getBoolean(IS_SHOW_BACK_BTN);
        }
        mTextTitle = (TextView) view.findViewById(R.id.text_title);
        mImageTitle = (ImageView) view.findViewById(R.id.image_title);
        mBack = (RecycleImageView) view.findViewById(R.id.back);
        mRightContainer = (ViewGroup) view.findViewById(R.id.right_container);
        // These listeners forward to whatever mBackListener or mCloseListener holds at click time,
        // so listeners set after the view is built still take effect.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBackListener != null) {
                    mBackListener.onClick(view);
                }
            }
        });
        mBack.setVisibility(isShowBackBtn ? View.VISIBLE : View.GONE);

        close = (RecycleImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCloseListener != null) {
                    mCloseListener.onClick(view);
                }
            }
        });
        // The image title wins over the text because setTitleText resets the resource to -1 and
        // setTitleImage clears the text. Only the most recent setter called before the view
        // existed is applied.
        if (mImageTitleResId > 0) {
            setTitleImage(mImageTitleResId);
        } else if (!StringUtils.isNullOrEmpty(mTitleText)) {
            setTitleText(mTitleText);
        }

        divider = view.findViewById(R.id.divider);
        root = (ViewGroup) view.findViewById(R.id.root);
        return view;
    }

    public void setDividerVisibility(boolean show) {
        if (divider == null) {
            return;
        }
        divider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hideTitleText() {
        if (mTextTitle == null) {
            return;
        }
        hideTitle = true;
        // The text is blanked, not only hidden, but mTitleText is kept so that showTitleText can
        // restore it.
        mTextTitle.setText("");
        mTextTitle.setVisibility(View.INVISIBLE);
    }

    public void showTitleText() {
        if (mTextTitle == null) {
            return;
        }
        hideTitle = false;
        mTextTitle.setText(mTitleText);
        mTextTitle.setVisibility(View.VISIBLE);
    }

    public void setTitleText(String title) {
        mTitleText = title;
        // Switching to text drops any image title, so a later onCreateView replays the text.
        mImageTitleResId = -1;
        if (mTextTitle == null || mImageTitle == null || hideTitle) {
            return;
        }
        mTextTitle.setText(mTitleText);
        mImageTitle.setVisibility(View.INVISIBLE);
        mTextTitle.setVisibility(View.VISIBLE);
    }

    public void setTitleTextColor(int color) {
        // The colour is not stored, so a call made before the view exists or while the title is
        // hidden is lost.
        if (mTextTitle == null || mImageTitle == null || hideTitle) {
            return;
        }
        mTextTitle.setTextColor(color);
    }

    public void setTitleImage(int res) {
        mTitleText = "";
        mImageTitleResId = res;
        if (mTextTitle == null || mImageTitle == null) {
            return;
        }
        mImageTitle.setVisibility(View.VISIBLE);
        mTextTitle.setVisibility(View.INVISIBLE);
        // A resource id of zero or below hides the image as well, leaving no title visible.
        if (mImageTitleResId > 0) {
            mImageTitle.setImageResource(mImageTitleResId);
        } else {
            mImageTitle.setVisibility(View.INVISIBLE);
        }
    }

    public void clearTitle() {
        if (mRightContainer == null || mInfos == null) {
            return;
        }
        mRightContainer.removeAllViews();
        mInfos.clear();
    }

    /**
     * mBack is assigned only in onCreateView, so this and setBackBtnEnableState must run after the
     * view is created.
     */
    public void setBackBtnState(int state) {
        mBack.setVisibility(state);
    }

    public void setBackBtnEnableState(boolean enable) {
        // The old filter is cleared first, so re-enabling removes the grey tint that an earlier
        // disable applied.
        mBack.clearColorFilter();
        if (enable) {
            mBack.setEnabled(true);
        } else {
            mBack.setEnabled(false);
            mBack.setColorFilter(Color.parseColor("#cccccc"), PorterDuff.Mode.SRC_IN);
        }
    }

    public void setCloseListener(boolean isShow, View.OnClickListener listener) {
        // With isShow false nothing changes: the close button keeps its visibility and the old
        // listener stays.
        if (isShow) {
            if (close != null) close.setVisibility(View.VISIBLE);
            this.mCloseListener = listener;
        }
    }

    public void setBackListener(View.OnClickListener backListener) {
        this.mBackListener = backListener;
    }

    public void setRightContainerWidth(int width) {
    }

    /**
     * Icon codes 1000 to 1006 map to fixed selector drawables with a short or long width. Any
     * other code makes a text button that uses rightBtnInfo.width, or the long width when that is
     * 0. Only the first size value is read, as the text size.
     */
    public void addRightBtn(RightBtnInfo rightBtnInfo, View.OnClickListener listener, float... size) {
        if (rightBtnInfo == null) {
            return;
        }

        int resId = -1;
        int width = 0;
        boolean needToLoad = false;
        switch (rightBtnInfo.icon) {
            case 1000:
                resId = R.drawable.selector_sharp_girl_post;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            case 1001:
                resId = R.drawable.selector_sharp_girl_msg;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            case 1002:
                resId = R.drawable.selector_sharp_girl_share;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            case 1003:
                resId = R.drawable.selector_sharp_girl_only_owner;
                width = (int) getResources().getDimension(R.dimen.right_btn_long_width);
                break;
            case 1004:
                resId = R.drawable.selector_sharp_girl_close;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            case 1005:
                resId = R.drawable.selector_sharp_girl_clear;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            case 1006:
                resId = R.drawable.selector_sharp_girl_share;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            default:
                needToLoad = true;
                width = rightBtnInfo.width != 0 ? rightBtnInfo.width : (int) getResources().getDimension(R.dimen.right_btn_long_width);
                break;
        }

        if (resId < 0 && !needToLoad) {
            return;
        }
        mInfos.add(rightBtnInfo);
        View view = ViewInflater.inflate(LayoutInflater.from(getActivity()), R.layout.layout_sharp_girl_right_btn);
        ImageView image = (ImageView) view.findViewById(R.id.image_btn);
        TextView txt = (TextView) view.findViewById(R.id.text_btn);

        if (needToLoad) {
            txt.setText(rightBtnInfo.title);
            // Exactly one size value is used as the text size in sp; none or several fall back to
            // 20. For example, passing 14f gives 14, while passing 14f and 18f gives 20.
            if (size.length == 1) {
                txt.setTextSize(size[0]);
            } else {
                txt.setTextSize(20);
            }
            txt.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            if (rightBtnInfo.changeColor) {
                txt.setTextColor(Color.parseColor("#FF8900"));
            }
        } else {
            image.setImageResource(resId);
            image.setVisibility(View.VISIBLE);
            txt.setVisibility(View.GONE);
        }

        TextView news = (TextView) view.findViewById(R.id.news);
        // Giving the badge view the button identifier as its id lets updateMsgStatus find it later
        // with findViewById.
        news.setId(rightBtnInfo.identifier);
        if (StringUtils.isNullOrEmpty(rightBtnInfo.badge)) {
            // INVISIBLE rather than GONE keeps the badge's space, so the button layout does not
            // shift when a badge appears.
            news.setVisibility(View.INVISIBLE);
        } else {
            news.setVisibility(View.VISIBLE);
            news.setText(rightBtnInfo.badge);
        }

        if (rightBtnInfo.selectable) {
            // Passing false draws the current selected state without toggling it.
            updateBtnCheckedState(view, rightBtnInfo, false);
        }
        view.setOnClickListener(listener);

        int height = (int) getResources().getDimension(R.dimen.top_header_height);
        // The info is stored as the tag so the shared click listener can tell which button was
        // pressed.
        view.setTag(rightBtnInfo);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
        mRightContainer.addView(view, param);
    }

    public void addNewRightBtn(RightBtnInfo rightBtnInfo, View.OnClickListener listener) {
        // The default icon size is 16dp converted to pixels, for example 48 px at density 3, and
        // it becomes the square pixel size of the text button's icon.
        this.addNewRightBtn(rightBtnInfo, listener, DimensionUtil.dipToPx(getContext(), 16));
    }

    public void addNewRightBtn(RightBtnInfo rightBtnInfo, View.OnClickListener listener, int size) {
        if (rightBtnInfo == null) {
            return;
        }

        // Style 1 with an image URL produces a bare 22dp image with an 8dp end margin. It gets no
        // tag, badge or enabled state.
        if (rightBtnInfo.rightBarItemImgStyle == 1 && !StringUtils.isNullOrEmpty(rightBtnInfo.img)) {
            RecycleImageView image = new RecycleImageView(getContext());

            int dp_22 = DensityUtils.dip2px(getContext(), 22);
            RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(dp_22, dp_22);

            int dp_8 = DensityUtils.dip2px(getContext(), 8);
            imgParam.setMargins(0, 0, dp_8, 0);
            imgParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mRightContainer.addView(image, imgParam);
            mInfos.add(rightBtnInfo);
            image.setOnClickListener(listener);
            ImageLoader.loadImage(image, rightBtnInfo.img);
            return;
        }

        // style is dereferenced here, so it must be non-null whenever the image-style branch was
        // not taken.
        if (rightBtnInfo.style.equals(RightBtnInfo.STYLE_TASK) || rightBtnInfo.style.equals(RightBtnInfo.STYLE_TASK_DEFAULT)) {
            mInfos.add(rightBtnInfo);
            TaskRightBtnBuilder.addTaskBtn(getContext(), rightBtnInfo, mRightContainer, listener);
            return;
        }
        getResources().getDimension(R.dimen.right_btn_long_width);
        mInfos.add(rightBtnInfo);
        View view = ViewInflater.inflate(LayoutInflater.from(getActivity()), R.layout.layout_sharp_girl_right_btn);
        ImageView image = (ImageView) view.findViewById(R.id.image_btn);
        final TextView txt = (TextView) view.findViewById(R.id.text_btn);
        // A cached drawable is scaled and attached right away. Otherwise the bitmap is loaded
        // asynchronously, cached unscaled, then scaled to size by size and set as the left
        // compound drawable. The TextView is held weakly so the pending load does not keep it
        // alive, and if it is gone only the cache is updated.
        if (!TextUtil.isEmpty(rightBtnInfo.img)) {
            final WeakReference weakText = new WeakReference<TextView>(txt);
            final ImageOptions options = ImageOptions.defaultOptions();
            BitmapDrawable drawable = ImageLoader.getCachedDrawable(rightBtnInfo.img, options);
            if (drawable == null) {
                final String url = rightBtnInfo.img;
                ImageLoader.loadBitmap(AppEnvironment.instance().getAppContext(), url, new ImageLoader.BitmapLoadListener() {
                    @Override
                    public void onLoadFailed(Exception e) {
                        MLog.error("webview rightitem", "load img error");
                    }

                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            Context appContext = AppEnvironment.instance().getAppContext();
                            BitmapDrawable oldBitmap = new BitmapDrawable(appContext.getResources(), bitmap);
                            ImageLoader.putCachedDrawable(url, oldBitmap, options);
                            TextView text = (TextView) weakText.get();
                            if (text == null) {
                                return;
                            }
                            Bitmap newBitmap = ImageUtils.scaleBitmap(bitmap, size, size);
                            if (newBitmap == null) {
                                return;
                            }
                            BitmapDrawable newDrawable = new BitmapDrawable(appContext.getResources(), newBitmap);
                            // setCompoundDrawables uses the drawable's bounds as given, so they
                            // must be set or the icon has zero size.
                            newDrawable.setBounds(0, 0, size, size);
                            text.setCompoundDrawables(newDrawable, null, null, null);
                        }
                    }
                });
            } else {
                Bitmap old = drawable.getBitmap();
                Bitmap newBitmap = ImageUtils.scaleBitmap(old, size, size);
                if (newBitmap != null) {
                    BitmapDrawable newDrawable = new BitmapDrawable(getContext().getResources(), newBitmap);
                    newDrawable.setBounds(0, 0, size, size);
                    txt.setCompoundDrawables(newDrawable, null, null, null);
                }
            }
        }
        txt.setText(rightBtnInfo.title);
        // The text size is fixed at 15 on this path and does not use the size parameter, which
        // applies only to the icon.
        txt.setTextSize(15);
        txt.setVisibility(View.VISIBLE);
        image.setVisibility(View.GONE);

        if (!rightBtnInfo.enable) {
            txt.setTextColor(Color.parseColor("#cccccc"));
        }

        TextView news = (TextView) view.findViewById(R.id.news);
        news.setId(rightBtnInfo.identifier);
        if (StringUtils.isNullOrEmpty(rightBtnInfo.badge)) {
            news.setVisibility(View.INVISIBLE);
        } else {
            news.setVisibility(View.VISIBLE);
            news.setText(rightBtnInfo.badge);
        }

        if (rightBtnInfo.selectable) {
            updateBtnCheckedState(view, rightBtnInfo, false);
        }
        if (rightBtnInfo.enable) {
            view.setEnabled(true);
        } else {
            view.setEnabled(false);
        }
        View relativeLayout = view.findViewById(R.id.right_btn_layout);
        // The click listener goes on the inner right_btn_layout, not on the inflated root that
        // carries the tag.
        relativeLayout.setOnClickListener(listener);

        int height = (int) getResources().getDimension(R.dimen.top_header_height);
        view.setTag(rightBtnInfo);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        // Hidden buttons are still added and recorded in mInfos, only with GONE visibility.
        if(rightBtnInfo.hidden) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        mRightContainer.addView(view, param);
    }

    public void updateBtnCheckedState(View view, RightBtnInfo btnInfo) {
        updateBtnCheckedState(view, btnInfo, true);
    }

    /**
     * fromClick true flips selected before the image is chosen. For example, selected false with
     * icon 1001 becomes true and shows tab_msg_icon_pressed. Codes other than 1000 to 1005,
     * including 1006, leave the image unchanged.
     */
    public void updateBtnCheckedState(View view, RightBtnInfo btnInfo, boolean fromClick) {
        if (view == null || btnInfo == null) {
            return;
        }

        if (fromClick) {
            btnInfo.selected = !btnInfo.selected;
        }

        int resId = -1;
        switch (btnInfo.icon) {
            case 1000:
                resId = btnInfo.selected ? R.drawable.tab_post_icon_pressed : R.drawable.tab_post_icon_unpressed;
                break;
            case 1001:
                resId = btnInfo.selected ? R.drawable.tab_msg_icon_pressed : R.drawable.tab_msg_icon_unpressed;
                break;
            case 1002:
                resId = btnInfo.selected ? R.drawable.sharp_girl_share_pressed : R.drawable.sharp_girl_share_normal;
                break;
            case 1003:
                resId = btnInfo.selected ? R.drawable.tab_only_owner_icon_pressed : R.drawable.tab_only_owner_icon_upressed;
                break;
            case 1004:
                resId = btnInfo.selected ? R.drawable.tab_close_icon_pressed : R.drawable.tab_close_icon_unpressed;
                break;
            case 1005:
                resId = btnInfo.selected ? R.drawable.tab_clear_icon_pressed : R.drawable.tab_clear_icon_unpressed;
                break;
            default:
        }

        if (resId < 0) {
            return;
        }
        view.setTag(btnInfo);
        ((ImageView) view.findViewById(R.id.image_btn)).setImageResource(resId);
    }

    public int createBtnId(RightBtnInfo rightBtnInfo) {
        // The identifier is shifted left by two bits, so 3 gives 12. The top two bits of a large
        // identifier are lost.
        return rightBtnInfo.identifier << 2;
    }

    public void updateMsgStatus(int id, String badge) {
        if (!MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "jdoe, id = " + id + ", badge = " + badge);
        }
        // The lookup covers the whole activity hierarchy and takes the first view with this id,
        // which must be a badge TextView because it is cast without a check. getActivity must be
        // non-null.
        View view = getActivity().findViewById(id);
        if (view == null) {
            return;
        }
        TextView news = (TextView) view;
        if (StringUtils.isNullOrEmpty(badge)) {
            news.setVisibility(View.INVISIBLE);
        } else {
            news.setVisibility(View.VISIBLE);
            news.setText(badge);
        }
    }

    public void addLeftButtonWithImageUlr(String url) {
        ImageLoader.displayImage(url, mBack, ImageOptions.defaultOptions(), 0);
    }

    public void addLeftButtonWithImageRes(int resId) {
        if (mBack != null) mBack.setImageResource(resId);
    }

    public void addRightButtonWithImageUlr(String url, View.OnClickListener listener) {
        // All right buttons are removed, but mInfos keeps its entries. The click listener is set
        // on the container, not on the new image.
        mRightContainer.removeAllViews();
        RecycleImageView image = new RecycleImageView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mRightContainer.addView(image, params);
        ImageLoader.displayImage(url, image, ImageOptions.defaultOptions(), 0);
        mRightContainer.setOnClickListener(listener);
    }

    public void setMyBackground(int backGroundColor) {

        // The title views serve as a sign that onCreateView has run; root is assigned there.
        if (mTextTitle == null || mImageTitle == null) {
            return;
        }

        root.setBackgroundColor(backGroundColor);

        if (divider != null) {
            // Painting the divider in the background colour makes it blend into the bar.
            divider.setBackgroundColor(backGroundColor);
        }
    }
}
