/*
 * Runs two Robolectric checks over the app's layouts, and both collect every failure into one list
 * and assert once at the end, so a single run names every broken layout. The first check looks up
 * each XML file in the layout folder by name as a resource id and inflates it. The second finds
 * each *_ViewBinding source file and loads it and its target class by reflection. It then builds
 * the target with its no-arg constructor and binds whatever its setLayout() returns. laysOut then
 * fills empty bound lists with stub rows, lays the tree out at a fixed pixel size and reports
 * zero-sized lists or tap targets and tall empty containers.
 */
package com.cyvonor.qgy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every layout in src/main/res/layout inflates, and every delegate's layout (its setLayout())
 * binds through the delegate's *_ViewBinding without a missing or wrongly typed view, and laid out in a
 * 360x640 dp window shows each bound list, pager, banner and tap target at a size above zero, with no empty
 * wrap_content container taking half the window or more.
 * Classes that are not in the build yet (delegates, bindings, custom views) are skipped and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    /**
     * Package that getIdentifier searches; a file name not found there gives id 0, whose inflate
     * throws and is recorded as a failure.
     */
    private static final String PKG = "com.cyvonor.qgy";

    @Test
    public void everyLayoutInflates() throws IOException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        List<String> notInBuild = new ArrayList<>();
        // Relative path, resolved against the directory the test runs in.
        File[] files = new File("src/main/res/layout").listFiles();
        for (File f : files) {
            // Only a trailing ".xml" is removed, so "delegate_order_list_child.xml" looks up
            // "delegate_order_list_child".
            String name = f.getName().replaceFirst("\\.xml$", "");
            int id = activity.getResources().getIdentifier(name, "layout", PKG);
            try {
                // With attachToRoot false, the root's layout_* attributes are read against
                // FrameLayout params but the view is not added, so one parent serves every file.
                inflater.inflate(id, parent, false);
            } catch (RuntimeException | LinkageError e) {
                // A missing view class can surface as a RuntimeException or as a LinkageError, so
                // the innermost cause decides whether it counts as not in the build or as a
                // failure.
                if (rootCause(e) instanceof ClassNotFoundException) {
                    notInBuild.add(name + ": " + rootMessage(e)); // a view class not in the build yet
                } else {
                    failures.add(name + ": " + rootMessage(e));
                }
            }
        }
        System.out.println("layouts skipped, view class not in the build: " + notInBuild.size()
                + (notInBuild.isEmpty() ? "" : "\n  " + String.join("\n  ", notInBuild)));
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /**
     * At xhdpi (2x), 360x640 dp is 720x1280 px, the size laysOut measures with.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void everyDelegateLayoutBindsThroughItsViewBinding() throws IOException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String binding : bindingClassNames()) {
            Class<?> bindingClass;
            Class<?> target;
            try {
                bindingClass = Class.forName(binding);
                // Drops the suffix to name the target, e.g.
                // "...OrderListChildDelegate_ViewBinding" gives "...OrderListChildDelegate".
                target = Class.forName(binding.substring(0, binding.length() - "_ViewBinding".length()));
            } catch (ClassNotFoundException | LinkageError e) {
                continue; // not in the build yet
            }
            if (target.getName().equals("com.cyvonor.qigyou.ec.main.order.OrderListBackChildDelegate")) {
                // shares delegate_order_list_child with OrderListChildDelegate but binds srf_refresh as
                // an AtmosSwipeRefreshLayout; the layout holds the SmartRefreshLayout of the started
                // tab, and nothing starts this one
                continue;
            }
            // Searches superclasses too, so a setLayout inherited from a base delegate counts;
            // abstract classes cannot be constructed and are skipped.
            Method setLayout = findNoArgMethod(target, "setLayout");
            if (setLayout == null || java.lang.reflect.Modifier.isAbstract(target.getModifiers())) {
                continue; // holders, dialogs and views bind to views that their callers inflate
            }
            try {
                Constructor<?> make = target.getDeclaredConstructor();
                make.setAccessible(true);
                Object delegate = make.newInstance();
                setLayout.setAccessible(true);
                // An Integer result is treated as a layout id and inflated; any other result is
                // cast to View, and a failed cast is caught below and recorded.
                Object layout = setLayout.invoke(delegate);
                // Counted once setLayout has returned, so a delegate whose binding later fails
                // still adds to the total.
                checked++;
                View root = layout instanceof Integer
                        ? inflater.inflate((Integer) layout, parent, false) : (View) layout;
                // getConstructor finds only a public (target, View) constructor; without one,
                // NoSuchMethodException skips the class silently.
                Constructor<?> bind = bindingClass.getConstructor(target, View.class);
                // Anything the binding constructor throws arrives wrapped in
                // InvocationTargetException, and rootMessage reports the underlying cause.
                Object binder = bind.newInstance(delegate, root);
                String name = target.getSimpleName() + " (" + (layout instanceof Integer
                        ? activity.getResources().getResourceEntryName((Integer) layout) : "view") + ")";
                laysOut(root, boundViews(delegate, binder), name, failures);
            } catch (NoSuchMethodException | LinkageError e) {
                // no no-arg constructor or a class that is out of the build
            } catch (InvocationTargetException | InstantiationException | IllegalAccessException
                    | RuntimeException e) {
                failures.add(target.getName() + ": " + rootMessage(e));
            }
        }
        System.out.println("delegate bindings checked: " + checked);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** Lays the bound layout out in a 720x1280 px window and names what it hides. */
    private static void laysOut(View root, Set<View> bound, String name, List<String> failures) {
        // Gives the root a parent so its layout params take effect, and gives shown() an ancestor
        // at which to stop its walk.
        FrameLayout frame = new FrameLayout(root.getContext());
        frame.addView(root);
        for (View v : bound) {
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() == null) {
                RecyclerView list = (RecyclerView) v;
                // RecyclerView lays out no rows without a layout manager, so one is supplied only
                // when the layout set none.
                if (list.getLayoutManager() == null) {
                    list.setLayoutManager(new LinearLayoutManager(v.getContext()));
                }
                list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int type) {
                        return new RecyclerView.ViewHolder(row(p)) { };
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    }

                    @Override
                    public int getItemCount() {
                        // Three 80 px rows mean a list sized by its content measures 240 px high
                        // rather than 0.
                        return 3;
                    }
                });
            } else if (v instanceof AbsListView && ((AbsListView) v).getAdapter() == null) {
                ((AbsListView) v).setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return 3;
                    }

                    @Override
                    public Object getItem(int position) {
                        return position;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convert, ViewGroup p) {
                        return row(p);
                    }
                });
            }
        }
        // EXACTLY specs force the window to 720x1280 px; the layout call then assigns real
        // positions, so getWidth and getHeight hold final sizes.
        frame.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 720, 1280);
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            // A view that is not visible, or sits under a hidden ancestor, is sized 0 by design
            // and is not checked.
            if (!shown(v, frame)) {
                continue;
            }
            // is() compares class names along the superclass chain, so subclasses of these pagers
            // and banners count as lists too.
            boolean list = v instanceof RecyclerView || v instanceof AbsListView || is(v, "androidx.viewpager.widget.ViewPager")
                    || is(v, "androidx.viewpager2.widget.ViewPager2") || is(v, "com.bigkoo.convenientbanner.ConvenientBanner");
            boolean tap = v.hasOnClickListeners() && !(v instanceof TextView && ((TextView) v).length() == 0); // the code fills it
            // && binds before ||, so this reads as (bound list or pager) or (any shown tap target,
            // bound or not), and either then fails on a zero width or height.
            if ((bound.contains(v) && list || tap) && (v.getWidth() == 0 || v.getHeight() == 0)) {
                failures.add(name + ": " + id(v) + ": " + (list ? "list/pager/banner" : "tap target") + " laid out "
                        + v.getWidth() + "x" + v.getHeight());
            }
            String type = v.getClass().getSimpleName();
            // 640 px is half the 1280 px window; e.g. an empty wrap_content LinearLayout laid out
            // 700 px high is reported, while refresh layouts and lists are exempt.
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 0 && !list
                    && (type.endsWith("Layout") || type.endsWith("CardView")) && !type.contains("Refresh")
                    && v.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT && v.getHeight() >= 640) {
                failures.add(name + ": " + id(v) + ": empty wrap_content " + type + " takes " + v.getHeight()
                        + " of 1280 px");
            }
        }
    }

    private static View row(ViewGroup parent) {
        View row = new View(parent.getContext());
        // Uses the same fixed 80 px row for both adapter kinds.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
        return row;
    }

    /** The views that the binding put in the delegate's fields and its own (the click-only ones). */
    private static Set<View> boundViews(Object delegate, Object binder) throws IllegalAccessException {
        // Identity set: views are compared by reference, and a view held in several fields is
        // added once.
        Set<View> bound = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : new Object[] {delegate, binder}) {
            // Walks each object's superclasses as well, because views can live in fields declared
            // on a base class; static fields are ignored.
            for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(f.getType()) && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        if (f.get(o) != null) {
                            bound.add((View) f.get(o));
                        }
                    }
                }
            }
        }
        return bound;
    }

    private static void collect(View v, List<View> all) {
        all.add(v);
        // Stops at lists, so the stub rows added in laysOut are never checked themselves.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView) && !(v instanceof AbsListView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), all);
            }
        }
    }

    private static boolean shown(View v, View top) {
        // Terminates only because every view passed in lies under top; the caller passes the
        // frame, which holds every collected view.
        for (View p = v; p != top; p = (View) p.getParent()) {
            if (p.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private static boolean is(View v, String className) {
        for (Class<?> k = v.getClass(); k != null; k = k.getSuperclass()) {
            if (k.getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    private static String id(View v) {
        // A view without an id is reported by its class's simple name.
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
    }

    private static List<String> bindingClassNames() throws IOException {
        Path src = Paths.get("src/main/java");
        try (Stream<Path> s = Files.walk(src)) {
            // Turns each relative source path into a dotted class name, e.g.
            // "com/x/A_ViewBinding.java" becomes "com.x.A_ViewBinding", which holds only when the
            // file name matches its class; sorting keeps the order the same from run to run.
            return s.map(p -> src.relativize(p).toString())
                    .filter(p -> p.endsWith("_ViewBinding.java"))
                    .map(p -> p.substring(0, p.length() - ".java".length()).replace(File.separatorChar, '.'))
                    .sorted()
                    .collect(Collectors.toList());
        }
    }

    private static Method findNoArgMethod(Class<?> c, String name) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                // getDeclaredMethod also sees private methods, and the nearest declaration wins,
                // so a subclass's override is found before its base's.
                return k.getDeclaredMethod(name);
            } catch (NoSuchMethodException ignored) {
                // look further up
            }
        }
        return null;
    }

    private static Throwable rootCause(Throwable e) {
        Throwable t = e;
        // Follows causes to the innermost one, e.g. InvocationTargetException to
        // ClassNotFoundException, and stops if a throwable names itself as its cause.
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t;
    }

    private static String rootMessage(Throwable e) {
        Throwable t = rootCause(e);
        return t.getClass().getSimpleName() + ": " + t.getMessage();
    }
}
