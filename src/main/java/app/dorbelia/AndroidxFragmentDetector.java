/*
 * Lists an activity's fragments, and each fragment's child fragments, by reading AndroidX fragment
 * internals through reflection, so the base detector can walk the whole fragment tree.
 * findFragments finds the FragmentActivity superclass, reads its mFragments holder to reach a
 * FragmentManager, then reads that manager's mActive field; getChildFragments does the same with a
 * fragment's mChildFragmentManager. When the mActive field is absent, both fall back to
 * getActiveFragmentsFromManager, which invokes the manager's getActiveFragments method instead.
 * Failures are logged with a code and give an empty list, except that getChildFragments can also
 * return null.
 */
package app.dorbelia;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentManager;

import com.quatato.android.domain.systemcodes.CodelessCode;
import com.quatato.utils.QuatatoLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import mapper.LogMessageMapper;

public class AndroidxFragmentDetector extends BaseFragmentDetector<Fragment> {
    public AndroidxFragmentDetector(Activity activity, ViewScanListener conversationalHolder) {
        super(activity, conversationalHolder);
    }

    @Override
    public View getFragmentView(Fragment fragment) {
        return fragment.getView();
    }

    @Override
    public List<Fragment> findFragments(Activity activity) {
        try {
            Class<?> clazz = activity.getClass();
            while(clazz != FragmentActivity.class && clazz != null) clazz = clazz.getSuperclass();
            Field mFragments = clazz.getDeclaredField("mFragments");
            mFragments.setAccessible(true);
            Object fragments = mFragments.get(activity);

            // The stored object is used directly when its runtime class name is
            // "androidx.fragment.app.b0". Otherwise it is cast to FragmentController and its
            // FragmentManager is read, and
            // any other type ends in the ClassCastException branch below.
            Object mManager = "androidx.fragment.app.b0".equals(fragments.getClass().getName())
                    ? fragments : ((FragmentController) fragments).getSupportFragmentManager();
            // The field is looked up only on FragmentManager itself; if it does not exist, the
            // NoSuchFieldException branch takes the method-based fallback.
            Field mActive = FragmentManager.class.getDeclaredField("mActive");
            mActive.setAccessible(true);
            return LogMessageMapper.toList(mActive.get(mManager));
        } catch (ClassCastException e) {
            QuatatoLogger.logCodedException(e, CodelessCode.CLASS_CAST_ERROR);
        } catch (NoSuchFieldException e) {
            // This branch also catches a missing mFragments field, so any NoSuchFieldException
            // from the try block ends here; non-FragmentActivity activities get an empty list.
            if (activity instanceof FragmentActivity){
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                return getActiveFragmentsFromManager(fragmentActivity.getSupportFragmentManager());
            } else {

                return new ArrayList<>();
            }
        } catch (Exception e) {
            QuatatoLogger.logCodedException(e, CodelessCode.COULD_NOT_RETRIEVE_FRAGMENTS);
        }
        return new ArrayList<>();
    }

    @Override
    public List getChildFragments(Fragment fragment) {
        List internalFragments = null;
        try {
            // A null manager leaves internalFragments null, so the method returns null;
            // collectChildFragments treats that as no children.
            FragmentManager fragmentManager = getChildFragmentManager(fragment);
            if (fragmentManager != null) {
                Field mActive = FragmentManager.class.getDeclaredField("mActive");
                mActive.setAccessible(true);
                internalFragments = LogMessageMapper.toList(mActive.get(fragmentManager));
            }
        } catch (NoSuchFieldException e) {
            // The manager is read again because the one from the try block is out of scope here.
            FragmentManager fragmentManager = getChildFragmentManager(fragment);
            if (fragmentManager == null){
               return new ArrayList<>();
            }else
                return getActiveFragmentsFromManager(fragmentManager);
        } catch (Exception e) {
            QuatatoLogger.logCodedException(e, CodelessCode.COULD_NOT_RETRIEVE_FRAGMENTS);
        }
        return internalFragments;
    }

    public final FragmentManager getChildFragmentManager(Fragment fragment) {
        try {
            Class<?> cls = fragment.getClass();
            while (cls != Fragment.class) cls = cls.getSuperclass();
            Field field = cls.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            return (FragmentManager) field.get(fragment);
        } catch (IllegalAccessException e) {
            QuatatoLogger.logCodedException(e, CodelessCode.ILLEGAL_ACCESS);
        } catch (NoSuchFieldException e) {
            QuatatoLogger.logCodedException(e, CodelessCode.NO_SUCH_FIELD);
        }
        return null;
    }

    /**
     * Reflection failures are logged by exception type and give an empty list, so callers never
     * get null from this method.
     */
    public final List<Fragment> getActiveFragmentsFromManager(FragmentManager fragmentManager) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // getDeclaredMethod searches FragmentManager only, not subclasses; setAccessible
            // allows invoking it even when it is not public.
            Method getActiveFragments = FragmentManager.class.getDeclaredMethod("getActiveFragments");
            getActiveFragments.setAccessible(true);
            return LogMessageMapper.toList(getActiveFragments.invoke(fragmentManager));

        } catch (NoSuchMethodException e) {
            QuatatoLogger.logCodedException(e, CodelessCode.NO_SUCH_METHOD);
        } catch (ClassNotFoundException e) {
            QuatatoLogger.logCodedException(e, CodelessCode.CLASS_NOT_FOUND);
        } catch (IllegalAccessException e) {
            QuatatoLogger.logCodedException(e, CodelessCode.ILLEGAL_ACCESS);
        } catch (InvocationTargetException e) {
            QuatatoLogger.logCodedException(e, CodelessCode.INVOCATION_ERROR);
        }
        return new ArrayList<>();
    }
}
