/*
 * Lets the user pick a province and then one of its cities from a single list, and returns both
 * names and numeric ids to the caller as an activity result. The adapter's showingProvinces flag
 * switches the list between all provinces and the cities of the province at
 * selectedProvincePosition. Clicks in the adapter and goBack in the activity both flip that flag
 * and call notifyDataSetChanged, so the same ListView redraws in the other mode. A city click ends
 * the screen. Back from the city list returns to provinces, and back from the province list
 * finishes.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.util.provincecity.City;
import com.yy.mobile.util.provincecity.Province;
import com.yy.mobile.util.provincecity.ProvinceCityManager;

import java.util.List;

public class SelectProvinceCityActivity extends BaseActivity {
    public static final String KEY_SELECTED_PROVINCE_STR = "selected_province_str";// String
    public static final String KEY_SELECTED_CITY_STR = "selected_city_str";// String
	public static final String KEY_SELECTED_PROVINCE_INT = "selected_province_int";//int
	public static final String KEY_SELECTED_CITY_INT = "selected_city_int";//int
	/**
	 * Used as the result code in setResult; its value is 1, not Activity.RESULT_OK (-1), so
	 * callers must compare against this constant.
	 */
	public static final int RESULT_CODE = 0X001;
	private ProvinceListAdapter mProvinceListAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_select_province_city);
		ListView lv = findViewById(R.id.lv_province);
		mProvinceListAdapter = 
			new ProvinceListAdapter(this, ProvinceCityManager.getInstance(this).getProvinceList());

		lv.setAdapter(mProvinceListAdapter);

		SimpleTitleBar titleBar = (SimpleTitleBar)findViewById(R.id.title_bar);
	    titleBar.setLeftBtn(R.drawable.icon_nav_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
		titleBar.setTitlte("选择所在地");
	}
	
	
	/**
	 * Back in city mode only returns to the province list; selectedProvincePosition is left as is
	 * and the next province click overwrites it.
	 */
	public void goBack(){
		if (mProvinceListAdapter.showingProvinces)
			finish();
		else{
			mProvinceListAdapter.showingProvinces = true;
			mProvinceListAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode){
			case KeyEvent.KEYCODE_BACK:
				goBack();
			break;
		}
		// Returns true for every key code, so all key presses are consumed here and only back has
		// an effect.
		return true;
	}
	
	private class ProvinceListAdapter extends BaseAdapter{
		private Context context = null;
		private List<Province> provinces = null;
		public boolean showingProvinces = true;
		/**
		 * Index into provinces of the province whose cities are listed; it only matters while
		 * showingProvinces is false.
		 */
		private int selectedProvincePosition = 0;
		ProvinceListAdapter(Context context, List<Province> provinceList){
			this.context = context;
			this.provinces = provinceList;
		}
		
		@Override
		public int getCount() {
			if (showingProvinces)
				return provinces.size();
			else 
				return provinces.get(selectedProvincePosition).getCityList().size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the name string rather than the Province or City object, and getView shows
			// it through toString.
			if (showingProvinces)
				return provinces.get(position).getName();
			else 
				return provinces.get(selectedProvincePosition).getCityList().get(position).getName();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater;
			// Falls back to the parent's context when none was given; with neither, no row view is
			// produced.
			if (context != null) {
				inflater = LayoutInflater.from(context);
			} else {
				if (parent == null)
					return null;
				inflater = LayoutInflater.from(parent.getContext());
			}
			
			ViewHolder holder;
			
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.layout_select_province_city_item, null);
				
				holder.nameText = convertView.findViewById(R.id.item_name);
				holder.iconView = convertView.findViewById(R.id.item_icon);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}

			// INVISIBLE rather than GONE keeps the icon's space, so city names line up where
			// province names were.
			holder.iconView.setVisibility(showingProvinces ? View.VISIBLE : View.INVISIBLE);
			holder.nameText.setText(getItem(position).toString());
			
			// The listener is set on every bind, not only on inflation, because it captures this
			// call's position and a recycled row may now show another item.
			convertView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View arg0) {
					if (showingProvinces) {
					    showingProvinces = false;
					    selectedProvincePosition = position;
					    notifyDataSetChanged();
					} else {
					    // The indexes are checked before the result is built; finish still runs
					    // when they are out of range, and in that case this click sets no result
					    // extras.
					    if(selectedProvincePosition < provinces.size() && position < provinces.get(selectedProvincePosition).getCityList().size()) {
					        Intent data = new Intent();
					        data.putExtra(KEY_SELECTED_PROVINCE_STR, provinces.get(selectedProvincePosition).getName());
					        // Ids are held as strings and must parse as decimal ints here, or
					        // parseInt throws.
					        data.putExtra(KEY_SELECTED_PROVINCE_INT, Integer.parseInt(provinces.get(selectedProvincePosition).getId()));
					        data.putExtra(KEY_SELECTED_CITY_STR, provinces.get(selectedProvincePosition).getCityList().get(position).getName());
					        data.putExtra(KEY_SELECTED_CITY_INT, Integer.parseInt(provinces.get(selectedProvincePosition).getCityList().get(position).getId()));
					        setResult(RESULT_CODE, data);
					    }
					    finish();
					}
				}
				
			});
			
			return convertView;
		}
		
		private final class ViewHolder {
			TextView nameText;
			View iconView;
		}
	}
}
