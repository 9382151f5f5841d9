/*
 * Base view for dialog content hosted inside an activity. A subclass calls setup, which records
 * the host and optionally forwards an action_required flag, and then inflates its own layout and
 * binds clicks. Click subscriptions made through bindClick collect in one group that is cleared
 * when the view is detached. close2 and the flag reach the host only when it implements
 * DialogCallbacks.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.function.Consumer;

import app.dialog.DialogCallbacks;

import app.click.ClickUtils;
import app.disposal.DisposableGroup;

public abstract class DialogDefaultView extends RelativeLayout {
	/**
	 * Holds the subscriptions made through bindClick; subclasses also add to it directly.
	 */
	public final DisposableGroup disposables = new DisposableGroup();
	/**
	 * Null until setup runs, so close2 does nothing before then.
	 */
	public Activity activity;

	public DialogDefaultView( Context context ) {
		super( context, null, 0, 0 );
	}

	public DialogDefaultView( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle, 0 );
	}

	public DialogDefaultView( Context context, AttributeSet attrs, int defStyle, int defStyleRes ) {
		super( context, attrs, defStyle, defStyleRes );
	}

	/**
	 * Closes the hosting dialog activity
	 */
	public void close2() {
		// A host that does not implement DialogCallbacks is left open.
		if ( activity != null && activity instanceof DialogCallbacks ) {
			((DialogCallbacks) activity).close();
		}
	}

	private void setActionRequired( boolean actionRequired ) {
		if ( activity != null && activity instanceof DialogCallbacks ) {
			if ( actionRequired ) {
				((DialogCallbacks) activity).onCancel();
			} else {
				((DialogCallbacks) activity).onConfirm();
			}
		}
	}

	/**
	 * This method should initialize this view, implementors are advised to call this method as the first instruction
	 * of their own setup sequence.
	 *
	 * @param activity The hosting activity
	 */
	public void setup( Activity activity, Bundle arguments ) {
		this.activity = activity;

		// Without the key the host gets neither callback; with it, true calls onCancel and false
		// calls onConfirm.
		if ( arguments.containsKey( "action_required" ) ) {
			setActionRequired( arguments.getBoolean( "action_required" ) );
		}
	}

	/**
	 * The subscription is kept until onDetachedFromWindow clears the group.
	 */
	public void bindClick( View view, Consumer< Void > consumer ) {
		disposables.add( ClickUtils.bind( view, consumer ) );
	}

	@Override
	public void onDetachedFromWindow() {
		disposables.clear();
		super.onDetachedFromWindow();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
	}
}
