/*
 * Contract for applying a text style to a given TextView, with one method per kind of label.
 */
package com.yy.mobile.ui.utils;

import android.widget.TextView;

public interface TextStyleSetter {
  void applyTitleStyle(TextView textView);

  void applySubtitleStyle(TextView textView);

  void applyNameStyle(TextView textView);

  void applyCountStyle(TextView textView);

  void applyHintStyle(TextView textView);

  void applyTagStyle(TextView textView);
}
