/*
 * Keeps a list of change callbacks and calls each one with this object on notifyChange; DataView
 * registers itself here in setData.
 */
package net.duohuo.core.dataview;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.ListUtil;

public class DataObservable {
    /**
     * Kept out of fastjson output.
     */
    @JSONField(serialize = false)
    List<DataChangeCallBack> callBacks = new ArrayList<>();

    public void notifyChange() {
        // Iterates a copy so callbacks may unregister during notification without a
        // ConcurrentModificationException.
        List<DataChangeCallBack> callBacks = new ArrayList<>();
        ListUtil.addAll(callBacks, this.callBacks);
        for (DataChangeCallBack callBack : callBacks) {
            callBack.onDataChanged(this);
        }
    }

    public void registerDataChangeCallBack(DataChangeCallBack callBack) {
        // Duplicates are ignored, so each callback is called once per change.
        if (!callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public void unRegisterDataChangeCallBack(DataChangeCallBack callBack) {
        callBacks.remove(callBack);
    }

    public void clearCallBack() {
        callBacks.clear();
    }

    public static interface DataChangeCallBack<T> {
        public void onDataChanged(T data);
    }
}
