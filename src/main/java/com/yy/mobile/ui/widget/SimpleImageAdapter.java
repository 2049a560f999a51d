/*
 * Supplies one full-size, center-cropped image view per banner item to an AdAdapter-based gallery.
 * Each BannerInfo's thumb is loaded through ImageLoader with default options, and
 * R.drawable.default_banner_drawable is passed as its default drawable. Views are reused through
 * an ImageHolder kept in the view's tag.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.image.ImageOptions;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.widget.banner.AdAdapter;
import com.yymobile.core.live.gson.BannerInfo;

public class SimpleImageAdapter<T> extends AdAdapter<T> {


	public SimpleImageAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder = null;
		if (convertView == null){
			RecycleImageView imageView = new RecycleImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			holder = new ImageHolder();
			holder.imageView = imageView;
			imageView.setTag(holder);
			convertView = imageView;
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
	
		Object data = getItem(position);
		// Items that are not BannerInfo get no image call, so a recycled view keeps whatever image
		// it showed before.
		if (data != null && data instanceof BannerInfo) {
				BannerInfo bannerInfo = (BannerInfo)data;
				ImageLoader.displayImage(bannerInfo.thumb, holder.imageView, ImageOptions.defaultOptions(), R.drawable.default_banner_drawable );
		}
		return convertView;
	}
	
	final class ImageHolder{
		RecycleImageView imageView;
	}

}
