/*
 * Extends the common builder contract with alert-specific settings: content view, text sizes and
 * styles, button labels, colors, backgrounds, listeners and size limits. Each setter returns T so
 * calls can be chained.
 */
package com.quararen.dialog.builder;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public interface AlertBuilder<T> extends DialogBuilder<T> {


	T setContentView(View contentView);

	T setContentView(View contentView,ViewGroup.LayoutParams layoutParams);

	T setTitleTextSize(float pixel);
	
	T setPositiveTextSize(float pixel);

	T setMessageTextSize(float pixel);
	
	T setNegativeTextSize(float pixel);

	T setIcon(int iconId);

	/**
	 * 多种字体样式设置
	 */
	T setTitleStyle(int resId);

	T setMessageStyle(int resId);
	
	T setButtonStyle(int resId);
	
	T setPositiveTextColor(int color);
	
	T setPositiveTextColorList(ColorStateList colors);
	
	
	T setNegativeTextColor(int color);
	
	T setNegativeTextColorList(ColorStateList colors);
	
	T setPositiveBackground(Drawable background);
	
	T setNegativeBackground(Drawable background);
	
	T setHeight(int height);

	T setWidth(int width);

	T setMinWidth(int minWidth);

	T setMaxWidth(int maxWidth);

	T setHint(String hint);

	
	T setPositiveButton(String text, DialogInterface.OnClickListener listener);

	/**
	 * The backgroundRes overloads take a drawable resource id; AlertDialogBuilder holds it until
	 * the button view exists.
	 */
	T setPositiveButton(String text, int backgroundRes,DialogInterface.OnClickListener listener);

	T setNegativeButton(String text, DialogInterface.OnClickListener listener);

	T setNegativeButton(String text, int backgroundRes,DialogInterface.OnClickListener listener);
	
	/**
	 * In AlertDialogBuilder this shows the dialog first and then sizes its window.
	 */
	T setLayoutSize(int width,int height);

	void attachView(View view);

}
