/*
 * Builds the fixed option lists that pickers show, such as area codes, heights, weights, numeric
 * targets and clock values. Every call returns a new mutable list, so callers may change what they
 * get without affecting later calls.
 */
package com.teldavio.watch.utils;

import com.teldavio.watch.entiy.WeekBean;

import java.util.ArrayList;
import java.util.List;

public class ProvideDataUtils {
    /**
     * Four dialing prefixes in a fixed order: index 0 is +86 and index 3 is +886.
     */
    public static List<String> areaCodeList() {
        List<String> list = new ArrayList<String>();
        list.add("+86");
        list.add("+852");
        list.add("+853");
        list.add("+886");
        return list;
    }
    public static List<String> sexList() {
        List<String> list = new ArrayList<String>();
        list.add("男");
        list.add("女");
        return list;
    }
    /**
     * The upper bound is exclusive, giving 120 entries from 80 to 199, so index i stands for value
     * 80 + i.
     */
    public static List<String> heightList() {
        List<String> list = new ArrayList<String>();
        for (int i = 80; i < 200; i++) {
            list.add(i + "");
        }
        return list;
    }
    /**
     * 50 entries from 30 to 79; index i maps to 30 + i.
     */
    public static List<String> weightList() {
        List<String> list = new ArrayList<String>();
        for (int i = 30; i < 80; i++) {
            list.add(i + "");
        }
        return list;
    }
    //职业分类
    public static List<String> jobList() {
        List<String> list = new ArrayList<String>();
        list.add("技能型");
        list.add("事务型");
        list.add("研究型");
        list.add("艺术型");
        list.add("经管型");
        list.add("社交型");
        return list;
    }
    //学历
    public static List<String> educationList() {
        List<String> list = new ArrayList<String>();
        list.add("未知");
        list.add("初中");
        list.add("高中");
        list.add("本科");
        list.add("硕士");
        list.add("博士");
        return list;
    }
    //目标
    public static List<String> targetList() {
        List<String> list = new ArrayList<String>();
        // A step of 1000 with an exclusive bound of 51000 gives 41 entries from 10000 to 50000.
        // Index i maps to 10000 + 1000 * i, so 25000 sits at index 15.
        for (int i = 10000; i < 51000; i+=1000) {
            list.add(i + "");
        }
        return list;
    }
    //小时
    public static List<String> hourList() {
        // 24 entries, each the hour number passed as a string through TimeUtils.changeH, so index
        // i is hour i.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            list.add(TimeUtils.changeH(i+""));
        }
        return list;
    }
    // 分钟
    public static List<String> minuteList() {
        // Uses the same TimeUtils.changeH formatting as hourList for 0 to 59, so index i is minute
        // i.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < 60; i++) {
            list.add(TimeUtils.changeH(i+""));
        }
        return list;
    }
    // 星期
    public static ArrayList<WeekBean> weekList() {
        // Seven WeekBean entries in a fixed order, each created with false. New beans are built on
        // every call, so flags changed in one returned list never show up in another.
        ArrayList<WeekBean> list = new ArrayList<>();
        WeekBean weekBean = new WeekBean("周一", false);
        WeekBean weekBean1 = new WeekBean("周二", false);
        WeekBean weekBean2 = new WeekBean("周三", false);
        WeekBean weekBean3 = new WeekBean("周四", false);
        WeekBean weekBean4 = new WeekBean("周五", false);
        WeekBean weekBean5 = new WeekBean("周六", false);
        WeekBean weekBean6 = new WeekBean("周日", false);
        list.add(weekBean);
        list.add(weekBean1);
        list.add(weekBean2);
        list.add(weekBean3);
        list.add(weekBean4);
        list.add(weekBean5);
        list.add(weekBean6);
        return list;
    }
}
