/*
 * Shows one subject: a head view filled from the "subject" object, above that subject's info items
 * loaded page by page. The subject id comes from the "id" argument and is sent as a request
 * parameter. A custom DataBuilder turns each answer's list into InfoItems. A load-success callback
 * fills the head from page 1 only, so later pages leave the head as it is.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.InfoDataView;
import net.duohuo.magappx.info.dataview.SubjectListHeadDataView;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

import java.util.List;

/**
 * A subject (special topic) of info: its picture and summary on top, then its info items page by
 * page; the subject is the "id" argument.
 */
public class SubjectListFragment extends TabFragment {

    MagListView listView;
    DataPageAdapter adapter;
    SubjectListHeadDataView headDataView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the activity list layout, which holds the same listview.
        View view = inflater.inflate(R.layout.all_find_activity_fragment, container, false);
        listView = (MagListView) view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        headDataView = new SubjectListHeadDataView(getActivity());
        listView.addHeaderView(headDataView.getRootView());
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/info/v1/info/subjectInfoList", InfoItem.class, InfoDataView.class);
        // With no arguments the id parameter is null.
        adapter.param("id", getArguments() == null ? null : getArguments().getString("id"));
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // A failed answer yields null for the page instead of a parsed list.
                if (!result.success()) return null;
                return TypeBean.parseList(result.getList().toJSONString(), InfoItem.class);
            }
        });
        // The head is a view: filled on the main thread once the page is in, not in buildList.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                Result result = task.getResult();
                // The head is filled only from page 1 and only when the answer has a "subject"
                // object; otherwise it keeps whatever it showed before.
                if (page == 1 && result.success() && result.getData() != null && result.getData().getJSONObject("subject") != null) {
                    headDataView.setData(result.getData().getJSONObject("subject"));
                }
            }
        });
        listView.setAdapter(adapter);
        adapter.next();
    }

    @Override
    public void refresh() {
        if (adapter != null) adapter.refresh();
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
