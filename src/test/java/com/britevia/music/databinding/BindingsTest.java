/*
 * Inflates every listed binding class through reflection and checks two things. First, every
 * public instance field is filled after inflation. Second, bind fails with the expected message
 * once one child view is taken out of the tree. Merged layouts go through the two-argument inflate
 * because they need a parent. The first non-root View field is the one removed, and its resource
 * name must appear in the error.
 */
package com.britevia.music.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.britevia.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final List<Class<? extends ViewBinding>> BINDINGS = List.of(
            ActivityContainerBinding.class, ActivityMainBinding.class, ActivityQueryBinding.class,
            AlbumAppwidgetBinding.class, AudioPlayerBinding.class, AudioPlayerAlternativeBinding.class,
            AudioPlayerCommonBinding.class, NowplayingBinding.class,
            StatusbarBinding.class, TemplateListBinding.class, TrackListItemBinding.class,
            TrackListItemChildBinding.class, TrackListItemCommonBinding.class,
            TrackListItemCommonTileBinding.class, TrackListItemGroupBinding.class);
    /** These two inflate into a parent: their layouts are merged into it. */
    private static final List<Class<? extends ViewBinding>> MERGED = List.of(
            AudioPlayerAlternativeBinding.class, AudioPlayerCommonBinding.class);

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /**
     * Merged bindings get a throwaway FrameLayout as parent; the others use the one-argument
     * inflate, which has no parent.
     */
    private ViewBinding inflate(Class<? extends ViewBinding> type) throws Exception {
        if (MERGED.contains(type))
            return (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                    .invoke(null, inflater, new FrameLayout(inflater.getContext()));
        return (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
    }

    @Test
    public void everyBindingInflatesItsLayoutAndReportsAMissingView() throws Exception {
        for (Class<? extends ViewBinding> type : BINDINGS) {
            ViewBinding binding = inflate(type);
            View root = binding.getRoot();
            View child = null;
            // getFields lists only public fields, which is where bindings keep their views; static
            // fields are skipped.
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers()))
                    continue;
                Object value = field.get(binding);
                assertNotNull(type.getSimpleName() + "." + field.getName(), value);
                // The root is excluded, because the test needs a view below the root to detach.
                if (child == null && value instanceof View && value != root)
                    child = (View) value;
            }
            // A binding with no child view field has nothing to remove, so its failure path goes
            // untested.
            if (child == null)
                continue;
            ((ViewGroup) child.getParent()).removeView(child);
            Method bind = type.getMethod("bind", View.class);
            try {
                bind.invoke(null, root);
                fail(type.getSimpleName() + " bound without " + child);
            } catch (InvocationTargetException e) {
                // Reflection wraps the binding's exception, so the message is read from the cause.
                assertEquals("Missing required view with ID: "
                                + root.getResources().getResourceName(child.getId()),
                        e.getCause().getMessage());
            }
        }
    }
}
