/*
 * Plays view animations from the app's anim resources on buttons, images, text views and layouts.
 * Every method follows one pattern: it stores the passed Context in mContext, loads a fresh
 * Animation from one fixed resource (shake, spread_out, fade_in, fade_in_and_out,
 * fade_in_and_out_infinite, spin_me, hyperspace_out or rotate_me) and starts it on the given view.
 * Overloads differ only in parameter type, so the method name picks the effect and the view's
 * static type picks the overload.
 */
package com.IXRENOR.AudioVehiclesPro;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Animations {
	
	/**
	 * Holds the Context from the latest call only; each method overwrites it before loading, so no
	 * call relies on an earlier one having set it.
	 */
	private Context mContext;
	

	
	/**
	 * ImageButton is a subclass of ImageView, so Java picks this overload for an ImageButton
	 * argument; both overloads run the same code.
	 */
	public void ShakeMe(ImageButton button, Context theContext)
	{
		mContext = theContext;
		// loadAnimation inflates a new Animation on every call, so two views never share one
		// instance; startAnimation replaces whatever animation the view was already running.
		button.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake));
	}
	
	public void ShakeMe(ImageView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake));
	}
	
	public void SpreadMe(ImageButton button, Context theContext)
	{
		mContext = theContext;
		button.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.spread_out));
	}
	
	public void SpreadMe(TextView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.spread_out));
	}

	public void SpreadMe(ImageView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.spread_out));
	}
	
	public void FadeMe(ImageButton button, Context theContext)
	{
		mContext = theContext;
		button.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
	}
	
	public void FadeMe(ImageView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
	}
	
	public void FadeMe(TextView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
	}


	public void FadeMeInandOut(ImageButton button, Context theContext)
	{
		mContext = theContext;
		button.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_and_out));
	}

	public void FadeMeInandOut(RelativeLayout view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_and_out));
	}
	
	public void FadeMeInandOut(TextView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_and_out));
	}
	
	public void FadeMeInandOut(ImageView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_and_out));
	}

	/**
	 * How often this repeats is set in the fade_in_and_out_infinite resource; the view keeps it
	 * until another animation is started on it.
	 */
	public void FadeMeInandOutInfinite(ImageButton button, Context theContext)
	{
		mContext = theContext;
		button.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_and_out_infinite));
	}
	
	public void FadeMeInandOutInfinite(ImageView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_and_out_infinite));
	}
	
	public void FadeMeInandOutInfinite(TextView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_and_out_infinite));
	}
	
	public void SpinMe(ImageButton button, Context theContext)
	{
		mContext = theContext;
		button.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.spin_me));
	}
	
	public void SpinMe(ImageView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.spin_me));
	}
	
	public void HyperspaceMe(ImageButton button, Context theContext)
	{
		mContext = theContext;
		button.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.hyperspace_out));
	}
	
	public void HyperspaceMe(ImageView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.hyperspace_out));
	}
	
	public void RotateMe(ImageButton button, Context theContext)
	{
		mContext = theContext;
		button.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_me));
	}
	
	public void RotateMe(ImageView view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_me));
	}
	
	/**
	 * Animating a RelativeLayout transforms its whole drawn subtree, children included.
	 */
	public void RotateMe(RelativeLayout view, Context theContext)
	{
		mContext = theContext;
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_me));
	}

}
