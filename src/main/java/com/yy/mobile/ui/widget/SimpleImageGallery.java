/*
 * An auto-scrolling banner gallery that owns one SimpleImageAdapter and reattaches it whenever its
 * BannerInfo list is replaced or extended. setData stops auto-scroll, swaps the data, sets the
 * adapter again and restarts scrolling.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yy.mobile.ui.widget.banner.AdGallery;
import com.yymobile.core.live.gson.BannerInfo;

import java.util.List;

public class SimpleImageGallery extends AdGallery {
	
	private SimpleImageAdapter mAdapter;

	public SimpleImageGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mAdapter = new SimpleImageAdapter(context);
	}

	public SimpleImageGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		mAdapter = new SimpleImageAdapter(context);
	}

	public SimpleImageGallery(Context context) {
		super(context);
		mAdapter = new SimpleImageAdapter(context);
	} 
	
	 public void setData(List<BannerInfo> data){
			endAutoScroll();
			mAdapter.setData(data);
			setAdapter(mAdapter);
			startAutoScroll();
	}
	 
	 public void addData(List<BannerInfo> data){
	 	endAutoScroll();
	 	mAdapter.addData(data);
	 	setAdapter(mAdapter);
	 	endAutoScroll();
	 }
	 
	 public List getData(){
		 return mAdapter.getData();
	 }
	 
	 public BannerInfo getItemInfo(int position) {
		 List<BannerInfo> newList = getData();
		 if(newList.size()<=0)
			 return null;
		 // Positions past the end cycle through the list by modulo: with 3 banners, position 7
		 // maps to index 1. The size check above avoids a modulo by zero.
		 return newList.get(position % newList.size());
	 }
}
