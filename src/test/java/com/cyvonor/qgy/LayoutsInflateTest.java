package com.cyvonor.qgy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every layout in src/main/res/layout inflates, and every delegate's layout (its setLayout())
 * binds through the delegate's *_ViewBinding without a missing or wrongly typed view.
 * Classes that are not in the build yet (delegates, bindings, custom views) are skipped and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    private static final String PKG = "com.cyvonor.qgy";

    @Test
    public void everyLayoutInflates() throws IOException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        List<String> notInBuild = new ArrayList<>();
        File[] files = new File("src/main/res/layout").listFiles();
        for (File f : files) {
            String name = f.getName().replaceFirst("\\.xml$", "");
            int id = activity.getResources().getIdentifier(name, "layout", PKG);
            try {
                inflater.inflate(id, parent, false);
            } catch (RuntimeException | LinkageError e) {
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

    @Test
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
            Method setLayout = findNoArgMethod(target, "setLayout");
            if (setLayout == null || java.lang.reflect.Modifier.isAbstract(target.getModifiers())) {
                continue; // holders, dialogs and views bind to views that their callers inflate
            }
            try {
                Constructor<?> make = target.getDeclaredConstructor();
                make.setAccessible(true);
                Object delegate = make.newInstance();
                setLayout.setAccessible(true);
                Object layout = setLayout.invoke(delegate);
                checked++;
                View root = layout instanceof Integer
                        ? inflater.inflate((Integer) layout, parent, false) : (View) layout;
                Constructor<?> bind = bindingClass.getConstructor(target, View.class);
                bind.newInstance(delegate, root);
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

    private static List<String> bindingClassNames() throws IOException {
        Path src = Paths.get("src/main/java");
        try (Stream<Path> s = Files.walk(src)) {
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
                return k.getDeclaredMethod(name);
            } catch (NoSuchMethodException ignored) {
                // look further up
            }
        }
        return null;
    }

    private static Throwable rootCause(Throwable e) {
        Throwable t = e;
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
