package com.yy.mobile.ui.setting.item;

/**
 * setting中所有item应该都实现此接口
 */
public interface BindableItem<T> {
    /**
     * 是否可以添加点击事件
     */
    public boolean isClickable();

    /**
     * 设置是否可点击
     */
    public void setClickable(boolean clickable);

    /**
     * 一次性添加view的数据
     */
    public void setData(T data);

    /**
     * 获取绑定的数据
     */
    public T getData();

}
