package com.kwad.components.ad.reward.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.crypto2.Decryptor;

/**
 * 定位工具类：在 Activity 的内容视图中查找带有指定 contentDescription 的 TextView，并获取其屏幕位置
 */
public final class MarkedTextViewLocator {

    /**
     * 获取目标 TextView 顶部在屏幕上的 Y 坐标
     *
     * <p>工作流程：</p>
     * 1. 从 Activity 的 DecorView 取得 content 视图
     * 2. 递归遍历 View 树查找目标 TextView
     * 3. 通过 getLocationOnScreen 返回其顶部 Y 坐标
     *
     * @param activity 当前 Activity
     * @return 顶部 Y 坐标（像素），未找到时返回 -1
     */
    public static int getMarkedTextViewTop(Activity activity) {
        // 参数校验：Activity 为空或正在结束时直接返回 -1
        if (activity == null || activity.isFinishing()) {
            return -1;
        }

        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        TextView target = null;

        // 在内容根视图中遍历查找
        if (view instanceof ViewGroup) {
            target = findMarkedTextView((ViewGroup) view);
        }

        // 获取目标 View 的屏幕坐标
        if (target != null) {
            return getViewTop(target);
        }

        return -1;
    }

    /**
     * 获取 View 相对于屏幕的顶部 Y 坐标
     *
     * @param view 目标 TextView
     * @return View 顶部 Y 坐标（像素），参数为空时返回 -1
     */
    @SuppressLint("InternalInsetResource")
    private static int getViewTop(TextView view) {
        if (view == null) {
            return -1;
        }
        int[] position = new int[2];  // [0]=X坐标, [1]=Y坐标
        view.getLocationOnScreen(position);  // 获取屏幕绝对坐标
        return position[1];  // 返回 Y 坐标（View 顶部位置）
    }

    /**
     * 深度优先递归遍历 View 树，返回第一个满足条件的 TextView
     *
     * @param view 当前遍历的 ViewGroup
     * @return 找到的 TextView，未找到返回 null
     */
    private static TextView findMarkedTextView(ViewGroup view) {
        if (view == null) {
            return null;
        }

        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = view.getChildAt(i);

            // 递归检查子 ViewGroup
            if (child instanceof ViewGroup) {
                TextView found = findMarkedTextView((ViewGroup) child);
                if (found != null) {
                    return found;  // 递归找到即向上传递
                }
                continue;
            }

            // 检测当前 child 是否为目标 TextView
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                if (isMarkedTextView(tv)) {
                    return tv;
                }
            }
        }

        return null;
    }

    /**
     * 判断 TextView 的 contentDescription 是否与预设值一致
     *
     * @param view 待检测的 TextView
     * @return true 表示匹配，false 表示不匹配
     */
    private static boolean isMarkedTextView(TextView view) {
        if (view != null) {
            CharSequence contentDescription = view.getContentDescription();
            if (Decryptor.decrypt2(new byte[]{}, 193).equals(contentDescription)) {
                return true;
            }
        }
        return false;

    }
}
