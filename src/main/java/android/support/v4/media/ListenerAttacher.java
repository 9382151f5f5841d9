/*
 * Attaches a capture listener to the view held by a ViewElement, choosing the widget-specific
 * listener from the element's type code. Each branch first reads the listener the view already
 * has, either through a public getter or by reflection on a private field. If that listener is
 * already one of the capture listeners, only its element field is pointed at the new ViewElement.
 * Otherwise a new capture listener is created, usually holding the previous listener, installed on
 * the view and recorded with ListenerRegistry. Reflection failures are logged and treated as if no
 * listener existed, and the codes NMV and AMIV recurse into the element's child instead of
 * attaching anything themselves.
 */
package android.support.v4.media;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TabHost;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.capture.ListenerRegistry;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quatato.utils.QuatatoLogger;

import contract.info.DisplayEntry;

import de.zalnolor.incontrol.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import listeners.ActionMenuItemClickListener;
import listeners.AdapterItemClickListener;
import listeners.AdapterItemSelectedListener;
import listeners.ExpandableChildClickListener;
import listeners.ExpandableGroupClickListener;
import listeners.FieldLookup;
import listeners.ListenerReflector;
import listeners.MenuItemClickListener;
import listeners.NavigationItemSelectedListener;
import listeners.RatingBarChangeListener;
import listeners.RecyclerTouchListener;
import listeners.TabChangeListener;
import listeners.TabClickListener;
import listeners.TabSelectedListener;
import listeners.ViewClickListener;
import listeners.WindowCallbackWrapper;

import app.capture.model.ViewElement;

import strings.StringBuilderFactory;

/**
 * Attaches the correct OneListener implementation to the found views
 *
 */
public abstract class ListenerAttacher
{

	/**
	 * Attach OneListeners to views
	 *
	 * @param ve the ViewElement to be parsed
	 * @param activity the currently active activity
	 */
	public static void attachListeners(ViewElement ve, Activity activity)
	{
		// Each group of codes ends in its own break, so a code gets exactly one strategy; any code
		// not listed falls to the default plain click handling.
		switch (ve.type.code)
		{
			case "GV":
			case "LV":
			case "ALV":
			case "STAV":
			{
				// A ViewElement without a view gets nothing attached and is left unchanged.
				if (ve.view == null)
				{
					break;
				}
				// These codes must only be paired with AdapterView instances, since the cast is
				// unchecked here.
				AdapterView.OnItemClickListener existingListener = ((AdapterView) ve.view).getOnItemClickListener();

				// Rescanning the same view must not nest wrappers. For example, an "LV" element
				// scanned twice gets an AdapterItemClickListener around the app's listener on the
				// first pass. On the second pass that wrapper is found here and only its element
				// changes, so one wrapper remains.
				if (existingListener != null && existingListener instanceof AdapterItemClickListener)
				{
					((AdapterItemClickListener) existingListener).element = ve;
					break;
				}
				// The previous listener is handed to the new one. After setOnItemClickListener
				// replaces it, the wrapper holds the only reference the view path keeps.
				AdapterItemClickListener currentListener = new AdapterItemClickListener(existingListener, ve);
				((AdapterView) ve.view).setOnItemClickListener(currentListener);
				// Registration happens only when a new listener is installed, not when an existing
				// one is reused.
				ListenerRegistry.register(ve.view, true, currentListener);
				break;
			}
			case "NV":
			{
				if (ve.view != null && ve.view instanceof NavigationView)
				{
					NavigationView.OnNavigationItemSelectedListener existingNavigationListener = null;
					// NavigationView exposes no getter for its item-selected listener, so the
					// private field is read directly.
					try
					{
						// the listener field is private and was renamed between library versions
						Class<?> navigationViewClass =
								Class.forName("com.google.android.material.navigation.NavigationView");
						Field listenerField = FieldLookup.findField(navigationViewClass, "mListener");
						if (listenerField == null)
						{
							// getDeclaredField throws rather than returning null when the fallback
							// name is also absent, and the catch below then handles it.
							listenerField = navigationViewClass.getDeclaredField("listener");
						}
						listenerField.setAccessible(true);
						existingNavigationListener =
								(NavigationView.OnNavigationItemSelectedListener) listenerField.get(ve.view);
					}
					catch (Exception e)
					{
						// On any reflection failure existingNavigationListener stays null, so the
						// new wrapper is created with no predecessor.
						MediaExceptionLogger.logException(e,
								StringBuilderFactory.create("OneOnNavigationItemSelectedListener - Reflection: "));
					}

					// instanceof is false for null, so a missing listener goes straight to
					// creating a new wrapper.
					if (existingNavigationListener instanceof NavigationItemSelectedListener)
					{
						((NavigationItemSelectedListener) existingNavigationListener).element = ve;
						break;
					}
					NavigationItemSelectedListener navigationListener =
							new NavigationItemSelectedListener(existingNavigationListener, ve);
					((NavigationView) ve.view).setNavigationItemSelectedListener(navigationListener);
					ListenerRegistry.register(ve.view, true, navigationListener);
				}
				break;
			}
			case "RB":
			case "ACRB":
			{
				if (ve.view == null)
				{
					break;
				}
				RatingBar.OnRatingBarChangeListener existingRatingListener =
						((RatingBar) ve.view).getOnRatingBarChangeListener();
				if (existingRatingListener != null && existingRatingListener instanceof RatingBarChangeListener)
				{
					((RatingBarChangeListener) existingRatingListener).element = ve;
					break;
				}
				RatingBarChangeListener ratingListener = new RatingBarChangeListener(existingRatingListener, ve);
				((RatingBar) ve.view).setOnRatingBarChangeListener(ratingListener);
				ListenerRegistry.register(ve.view, true, ratingListener);
				break;
			}
			case "RG":
			{
				if (ve.view == null)
				{
					break;
				}
				// The group's current checked-change listener is read through
				// ListenerReflector.getListener rather than a getter on RadioGroup.
				RadioGroup.OnCheckedChangeListener existingCheckListener = ListenerReflector.getListener(ve.view);

				if (existingCheckListener != null && existingCheckListener instanceof ListenerReflector)
				{
					((ListenerReflector) existingCheckListener).element = ve;
					break;
				}
				ListenerReflector checkListener = new ListenerReflector(existingCheckListener, ve);
				((RadioGroup) ve.view).setOnCheckedChangeListener(checkListener);
				ListenerRegistry.register(ve.view, true, checkListener);
				break;
			}
			case "RV":
			case "HGV":
			case "VGV":
			{
				if (ve.view == null)
				{
					break;
				}
				// RecyclerView keeps a list of item touch listeners rather than one, so the list
				// is searched instead of a single listener being replaced.
				ArrayList<RecyclerView.OnItemTouchListener> list = null;
				try
				{
					Field listenersField = Class.forName("androidx.recyclerview.widget.RecyclerView")
							.getDeclaredField("mOnItemTouchListeners");
					if (listenersField != null)
					{
						listenersField.setAccessible(true);
						list = (ArrayList<RecyclerView.OnItemTouchListener>) listenersField.get(ve.view);
					}
				}
				catch (Exception e)
				{
					MediaExceptionLogger.logException(e, StringBuilderFactory.create("OneRecyclerOnItemTouchListener - Reflection: "));
				}
				boolean hasListener = false;
				if (list != null)
				{
					// Only the first capture listener found is updated; the loop stops there.
					for (RecyclerView.OnItemTouchListener listener : list)
					{
						if (listener != null && listener instanceof RecyclerTouchListener)
						{
							((RecyclerTouchListener) listener).element = ve;
							hasListener = true;
							break;
						}
					}
				}
				if (hasListener)
				{
					break;
				}

				// Unlike the other branches, no previous listener is passed in, because
				// addOnItemTouchListener adds to the list and leaves existing listeners in place.
				RecyclerTouchListener currentListener = new RecyclerTouchListener(ve);
				((RecyclerView) ve.view).addOnItemTouchListener(currentListener);
				ListenerRegistry.register(ve.view, true, currentListener);
				break;
			}
			case "SP":
			case "ACS":
			{
				if (ve.view == null)
				{
					break;
				}
				// Same reuse-or-wrap pattern as the click case, but for the selection callback of
				// AdapterView.
				AdapterView.OnItemSelectedListener existingSelectedItemListener =
						((AdapterView) ve.view).getOnItemSelectedListener();
				if (existingSelectedItemListener != null && existingSelectedItemListener instanceof
						AdapterItemSelectedListener)
				{
					((AdapterItemSelectedListener) existingSelectedItemListener).element = ve;
					break;
				}
				AdapterItemSelectedListener selectedListener =
						new AdapterItemSelectedListener(existingSelectedItemListener, ve);
				((AdapterView) ve.view).setOnItemSelectedListener(selectedListener);
				ListenerRegistry.register(ve.view, true, selectedListener);
				break;
			}
			case "TH":
			case "FTH":
			{
				if (ve.view == null)
				{
					break;
				}
				TabHost.OnTabChangeListener existingOnTabChangeListener = null;
				try
				{
					// TabHost has no public getter for its tab-change listener, so its private
					// field is read.
					Field tabChangeField = Class.forName("android.widget.TabHost")
							.getDeclaredField("mOnTabChangeListener");
					if (tabChangeField != null)
					{
						tabChangeField.setAccessible(true);
						existingOnTabChangeListener = (TabHost.OnTabChangeListener) tabChangeField.get(ve.view);
					}
				}
				catch (Exception e)
				{
					MediaExceptionLogger.logException(e, StringBuilderFactory.create("OneOnTabChangeListener - Reflection: "));
				}
				if (existingOnTabChangeListener != null && existingOnTabChangeListener instanceof TabChangeListener)
				{
					((TabChangeListener) existingOnTabChangeListener).element = ve;
					break;
				}
				TabChangeListener tabChangeListener = new TabChangeListener(existingOnTabChangeListener, ve);
				((TabHost) ve.view).setOnTabChangedListener(tabChangeListener);
				ListenerRegistry.register(ve.view, true, tabChangeListener);
				break;
			}
			case "AMV":
			{
				// The AppCompat ActionMenuView is handled here; the platform class of the same
				// simple name is handled further down.
				if (ve.view instanceof ActionMenuView)
				{
					boolean hasActionMenuItemView = false;
					try
					{
						// Probing for ActionMenuItemView decides whether this path is supported; a
						// ClassNotFoundException is swallowed and leaves the flag false.
						Class.forName("androidx.appcompat.view.menu.ActionMenuItemView");
						hasActionMenuItemView = true;
					}
					catch (Exception e)
					{
					}
					if (hasActionMenuItemView)
					{
						if (ve.view == null)
						{
							break;
						}
						ActionMenuView.OnMenuItemClickListener existingListener = null;
						try
						{
							// The menu view's private listener field is read so that any listener
							// set by the app can be kept inside the wrapper.
							Field listenerField = Class.forName("androidx.appcompat.widget.ActionMenuView")
									.getDeclaredField("mOnMenuItemClickListener");
							if (listenerField != null)
							{
								listenerField.setAccessible(true);
								existingListener = (ActionMenuView.OnMenuItemClickListener) listenerField.get(ve.view);
							}
						}
						catch (Exception e)
						{
							MediaExceptionLogger.logException(e,
									StringBuilderFactory.create("OneSupportOnMenuItemClickListener - Reflection: "));
						}
						if (existingListener != null && existingListener instanceof MenuItemClickListener)
						{
							((MenuItemClickListener) existingListener).element = ve;
							break;
						}
						MenuItemClickListener menuListener = new MenuItemClickListener(existingListener, ve);
						((ActionMenuView) ve.view).setOnMenuItemClickListener(menuListener);
						ListenerRegistry.register(ve.view, true, menuListener);
						break;
					}
					// Without the probed class, nothing is attached and only a message is logged.
					QuatatoLogger.f(QuatatoLogger.g,
							"One SKD doesn't support toolbars used with AppCompat version < 24.0.0");
					break;
				}
				// platform ActionMenuView
				if (ve.view != null && ve.view.getClass().getSimpleName().equals("ActionMenuView"))
				{
					// On an AppCompatActivity, a listener is set on the platform menu view itself.
					// Otherwise the activity window's callback is wrapped instead.
					if (activity instanceof AppCompatActivity)
					{
						if (ve.view == null)
						{
							break;
						}
						android.widget.ActionMenuView.OnMenuItemClickListener existingListener = null;

						try
						{
							Field listenerField = Class.forName("android.widget.ActionMenuView")
									.getDeclaredField("mOnMenuItemClickListener");
							if (listenerField != null)
							{
								listenerField.setAccessible(true);
								existingListener =
										(android.widget.ActionMenuView.OnMenuItemClickListener) listenerField.get(ve.view);
							}
						}
						catch (Exception e)
						{
							MediaExceptionLogger.logException(e, StringBuilderFactory.create("OneOnMenuItemClickListener - Reflection: "));
						}
						if (existingListener != null && existingListener instanceof ActionMenuItemClickListener)
						{
							((ActionMenuItemClickListener) existingListener).element = ve;
							break;
						}
						ActionMenuItemClickListener menuListener = new ActionMenuItemClickListener(existingListener, ve);
						((android.widget.ActionMenuView) ve.view).setOnMenuItemClickListener(menuListener);
						ListenerRegistry.register(ve.view, true, menuListener);
						break;
					}
					// The window is fetched from the activity passed in, so this path requires a
					// non-null activity.
					Window window = activity.getWindow();
					if (ve.view == null)
					{
						break;
					}
					Window.Callback wCallback = window.getCallback();
					// The reuse check matters most here because setCallback replaces the callback
					// for the whole window. Without it, each scan would wrap the previous wrapper
					// again.
					if (wCallback != null && wCallback instanceof WindowCallbackWrapper)
					{
						((WindowCallbackWrapper) wCallback).element = ve;
						break;
					}

					WindowCallbackWrapper callbackWrapper = new WindowCallbackWrapper(wCallback, ve);
					window.setCallback(callbackWrapper);
					// The window wrapper is registered against the menu view, not the window.
					ListenerRegistry.register(ve.view, true, callbackWrapper);
				}
				break;
			}
			case "ELV":
			{
				// Expandable lists get two listeners: the child-click handling here never breaks
				// out, so group-click handling below always follows for a non-null view.
				if (ve.view != null)
				{
					ExpandableListView expandableListView = (ExpandableListView) ve.view;
					ExpandableListView.OnChildClickListener existingChildListener;

					try
					{
						Field childListenerField = Class.forName("android.widget.ExpandableListView")
								.getDeclaredField("mOnChildClickListener");
						if (childListenerField != null)
						{
							childListenerField.setAccessible(true);
							existingChildListener =
									(ExpandableListView.OnChildClickListener) childListenerField.get(expandableListView);
						}
						else
						{
							// Every path assigns existingChildListener because it is declared
							// without an initializer, and Java requires definite assignment before
							// the check below.
							existingChildListener = null;
						}
					}
					catch (Exception e)
					{
						MediaExceptionLogger.logException(e, StringBuilderFactory.create("OneOnChildClickListener - Reflection: "));
						existingChildListener = null;
					}

					// A capture child listener already present is only repointed, and execution
					// continues to the group listener.
					if (existingChildListener != null && existingChildListener instanceof ExpandableChildClickListener)
					{
						((ExpandableChildClickListener) existingChildListener).element = ve;
					}
					else
					{
						ExpandableChildClickListener childListener =
								new ExpandableChildClickListener(existingChildListener, ve);
						((ExpandableListView) ve.view).setOnChildClickListener(childListener);
						ListenerRegistry.register(ve.view, true, childListener);
					}
				}
				if (ve.view == null)
				{
					break;
				}
				ExpandableListView expandableListView = (ExpandableListView) ve.view;
				ExpandableListView.OnGroupClickListener existingGroupListener = null;

				try
				{
					// The group-click listener is also private, so it is read by the same
					// reflection pattern with a null default.
					Field groupListenerField = Class.forName("android.widget.ExpandableListView")
							.getDeclaredField("mOnGroupClickListener");

					if (groupListenerField != null)
					{
						groupListenerField.setAccessible(true);
						existingGroupListener =
								(ExpandableListView.OnGroupClickListener) groupListenerField.get(expandableListView);
					}
				}
				catch (Exception e)
				{
					MediaExceptionLogger.logException(e, StringBuilderFactory.create("OneOnGroupClickListener - Reflection: "));
				}

				if (existingGroupListener != null && existingGroupListener instanceof ExpandableGroupClickListener)
				{
					((ExpandableGroupClickListener) existingGroupListener).element = ve;
					break;
				}
				ExpandableGroupClickListener groupListener = new ExpandableGroupClickListener(existingGroupListener, ve);
				((ExpandableListView) ve.view).setOnGroupClickListener(groupListener);
				ListenerRegistry.register(ve.view, true, groupListener);
				break;
			}
			case "NMV":
			{
				// The element itself gets no listener; only its single child, not the children
				// list, is processed recursively with the same activity.
				ViewElement childElement = ve.child;
				if (childElement != null)
				{
					attachListeners(childElement, activity);
				}
				break;
			}
			case "TAL":
			{
				if (ve.view == null)
				{
					break;
				}
				TabLayout tabLayout = (TabLayout) ve.view;
				// A raw list is used because the field's element type is only known at runtime;
				// entries are checked one by one with instanceof.
				ArrayList tabSelectedListeners = null;
				try
				{
					// the listener list is private and was renamed between library versions
					Class<?> tabLayoutClass = Class.forName("com.google.android.material.tabs.TabLayout");
					Field tabListenersField = FieldLookup.findField(tabLayoutClass, "mSelectedListeners");
					if (tabListenersField == null)
					{
						// Same fallback as the navigation case: if the first name is not found,
						// the other declared name is tried, and a miss throws into the catch.
						tabListenersField = tabLayoutClass.getDeclaredField("selectedListeners");
					}
					tabListenersField.setAccessible(true);
					tabSelectedListeners = (ArrayList) tabListenersField.get(tabLayout);
				}
				catch (Exception e)
				{
					MediaExceptionLogger.logException(e, StringBuilderFactory.create("OneOnTabSelectedListener - Reflection: "));
				}
				boolean hasListener = false;
				if (tabSelectedListeners != null)
				{
					for (int i = 0; i < tabSelectedListeners.size(); i++)
					{
						if (tabSelectedListeners.get(i) instanceof TabSelectedListener)
						{
							((TabSelectedListener) tabSelectedListeners.get(i)).element = ve;
							hasListener = true;
							break;
						}
					}
				}
				if (hasListener)
				{
					break;
				}
				// Tab selection supports several listeners, so a new listener is added alongside
				// the existing ones rather than wrapping them.
				TabSelectedListener tabListener = new TabSelectedListener(ve);
				// The cast selects the addOnTabSelectedListener overload that takes
				// BaseOnTabSelectedListener.
				tabLayout.addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) tabListener);
				ListenerRegistry.register(tabLayout, true, tabListener);
				break;
			}
			case "AMIV":
			{
				// Like NMV, this code only forwards to its child element.
				ViewElement childElement = ve.child;
				if (childElement != null)
				{
					attachListeners(childElement, activity);
				}
				break;
			}
			case "STCV":
			{
				if (ve.view == null)
				{
					break;
				}
				try
				{
					// One listener is read from the container view and reused for every child tab.
					// If it is already a TabClickListener, only the first child becomes its
					// element and the loop stops.
					View.OnClickListener existingClickListener = TabClickListener.getListener(ve.view);

					for (int i = 0; i < ve.children.size(); i++)
					{
						ViewElement child = ve.getChild(i);
						if (existingClickListener != null && existingClickListener instanceof TabClickListener)
						{
							((TabClickListener) existingClickListener).element = child;
							break;
						}
						// Each child tab otherwise gets its own TabClickListener, all holding the
						// same previous listener from the container.
						TabClickListener tabClickListener = new TabClickListener(child, existingClickListener);
						child.view.setOnClickListener(tabClickListener);
						ListenerRegistry.register(child.view, true, tabClickListener);
					}
				}
				catch (RuntimeException e)
				{
					// Any runtime failure in the loop, such as a child without a view, stops
					// further children. Tabs handled before the failure keep their new listeners.
					QuatatoLogger.f(QuatatoLogger.g,
							"Setting ScrollingTabContainerView.mTabClickListener failed. Click handling failed.");
					QuatatoLogger.a
							.log(QuatatoLogger.f, e.getMessage(), e);
				}
				break;
			}
			default:
			{
				if (ve.view == null)
				{
					break;
				}
				// Any unlisted code is treated as a plain clickable view, and its current click
				// listener is read through ViewClickListener.getListener.
				View.OnClickListener existingOnClickListener = ViewClickListener.getListener(ve.view);

				if (existingOnClickListener != null &&
						existingOnClickListener instanceof ViewClickListener)
				{
					((ViewClickListener) existingOnClickListener).element = ve;
					break;
				}
				ViewClickListener clickListener = new ViewClickListener(existingOnClickListener, ve);
				// Android's setOnClickListener also marks the view clickable, so views that were
				// not clickable before start taking clicks.
				ve.view.setOnClickListener(clickListener);
				ListenerRegistry.register(ve.view, true, clickListener);
				break;
			}
		}
	}
}
