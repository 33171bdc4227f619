/*
 * Splits a list into consecutive chunks of n elements, with the last chunk holding any remainder,
 * through one lazily created shared instance.
 */
package net.duohuo.magappx.common.util;

import java.util.ArrayList;
import java.util.List;

public class SplitArrayUtil<T> {


    private static SplitArrayUtil instance = null;


    /**
     * 以双重校验+同步的方式获取单例的实例
     */
    public static SplitArrayUtil getInstance() {
        if (instance == null) {
            synchronized (SplitArrayUtil.class) {
                if (instance == null) {
                    instance = new SplitArrayUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 将一个list按每组n个元素拆分成多个list
     *
     * @param source 要分组的数据源
     * @param n      每组的元素个数
     * @return 拆分后的List
     */
    public List<List<T>> getList(List<T> source, int n) {
        // n must be positive, since zero makes the remainder check throw ArithmeticException; an
        // empty source gives an empty result. Chunks are subList views backed by source, so
        // structural changes to source afterwards invalidate them.
        List<List<T>> result = new ArrayList<>();
        if (source.size() % n != 0) { //判断余数,不为零
            //计算出需要分成多少个(含余数那一组)
            int number = source.size() / n + 1;
            // Example: 7 elements with n = 3 gives number 3 and the chunks [0,3), [3,6) and the
            // short [6,7); 2 elements with n = 3 gives the single chunk [0,2).
            for (int i = 0; i < number; i++) {
                int destIndex = (i + 1) * n;
                if (destIndex < source.size()) {
                    List<T> cList = source.subList(i * n, destIndex);
                    result.add(cList);
                } else if (destIndex > source.size()) {
                    List<T> cList = source.subList(i * n, source.size());
                    result.add(cList);
                } else {
                    if (source.size() < n) {
                        List<T> cList = source.subList(0, source.size());
                        result.add(cList);
                    }

                }
            }
        } else if (source.size() % n == 0) { //刚好能分完
            //计算出需要分成多少个
            int number = source.size() / n;
            // Example: 6 elements with n = 3 gives number 2 and the chunks [0,3) and [3,6).
            for (int i = 0; i < number; i++) {
                int destIndex = (i + 1) * n;
                if (destIndex <= source.size()) {
                    List<T> nList = source.subList(i * n, destIndex);
                    result.add(nList);
                } else if (destIndex > source.size()) {
                    List<T> nList = source.subList(i * n, source.size());
                    result.add(nList);
                } else {
                    if (source.size() < n) {
                        List<T> cList = source.subList(0, source.size());
                        result.add(cList);
                    }

                }
            }
        }
        return result;

    }

}
