/*
 * Lists reading records filtered by a type and a date, with a delete mode for removing many
 * records at once. initData sets up an empty adapter and asks the presenter for types.
 * onTypesLoaded picks the first type and calls loadRecords, which the date picker also calls after
 * a day is chosen. The adapter's deleteMode flag and selected id collection are shared state: this
 * activity toggles and fills them, and the delete button sends the selected ids to the presenter
 * as one comma-joined string.
 */
package com.peldavia.yuanda.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.NewTypeBean;
import com.peldavia.yuanda.bean.ReadingRecordBean;
import com.peldavia.yuanda.presenter.ReadingRecordPresenter;
import com.peldavia.yuanda.presenter.ReadingRecordPresenterImpl;
import com.peldavia.yuanda.ui.adapter.ReadingRecordAdapter;
import com.peldavia.yuanda.ui.adapter.ReadingRecordTypeAdapter;
import com.peldavia.yuanda.utils.DateUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.ReadingRecordView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class ReadingRecordActivity extends BaseActivity implements ReadingRecordView {
    private ReadingRecordPresenter presenter;
    @BindView(R.id.tv_Date_Time)
    TextView tvDateTime;
    @BindView(R.id.rv_Reading_Record)
    RecyclerView rvReadingRecord;
    ReadingRecordAdapter readingRecordAdapter;
    boolean deleteMode;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    int page = 1;
    @BindView(R.id.tv_Type)
    TextView tvType;
    /**
     * Null until onTypesLoaded, so opening the type drop-down earlier passes null.
     */
    private List<NewTypeBean.DataBean> typeList;
    String typeId;
    /**
     * Stays null until a day is picked, and is passed to the presenter in whatever state it is in.
     */
    String date;


    @Override
    public int getLayoutId() {
        return R.layout.reading_record;
    }

    @Override
    public void initData() {

        presenter = new ReadingRecordPresenterImpl(this);
        // The adapter starts empty. onRecordsLoaded replaces its data wholesale.
        List<ReadingRecordBean.DataBean.ListBean> list = new ArrayList();

        readingRecordAdapter = new ReadingRecordAdapter(R.layout.reading_record_item, list);
        rvReadingRecord.setLayoutManager(new LinearLayoutManager(this));
        rvReadingRecord.setAdapter(readingRecordAdapter);

        readingRecordAdapter.setOnItemClickListener(new ReadingRecordItemClickListener(this));
        readingRecordAdapter.setOnItemChildClickListener(new ReadingRecordItemChildClickListener(this));
        presenter.loadTypes(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields and @OnClick handlers to its content view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Date_Time, R.id.tv_Delete_Mode, R.id.tv_Type, R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Delete_Mode:
                // Each toggle also clears the selection, so ids chosen in one session do not carry
                // into the next.
                if (deleteMode) {
                    deleteMode = false;
                } else {
                    deleteMode = true;
                }
                llEditor.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
                readingRecordAdapter.deleteMode = deleteMode;
                readingRecordAdapter.selected.clear();
                readingRecordAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_All_Select:
                // Select-all adds each loaded record's id to selected without clearing it first,
                // then redraws every row.
                for (ReadingRecordBean.DataBean.ListBean record : readingRecordAdapter.getData()) {
                    readingRecordAdapter.selected.add(record.getId());
                }
                readingRecordAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_Delete:
                // An empty selection only shows a toast. Otherwise the ids go as one comma-joined
                // string, for example "5,9".
                if (readingRecordAdapter.selected.isEmpty()) {
                    ToastUtils.show("请选择要删除的记录");
                } else {
                    presenter.deleteRecords(TextUtils.join(",", readingRecordAdapter.selected), this);
                }
                break;
            case R.id.tv_Date_Time:
                // The picker enables only the first three fields (year, month and day). The chosen
                // date is formatted, shown on the label, and used to reload the records.
                new TimePickerBuilder(this, (picked, v) -> {
                    date = DateUtils.formatDate(picked.getTime());
                    tvDateTime.setText(date);
                    loadRecords();
                }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
                break;
            case R.id.tv_Type:
                showTypeDropDown(typeList);
                break;
        }
    }

    /**
     * Pop-up as wide as the type label. TypeDropDownClickListener receives the adapter and the
     * window to handle a choice.
     */
    private void showTypeDropDown(List<NewTypeBean.DataBean> list) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null, false);
        PopupWindow popupWindow = new PopupWindow(view, tvType.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvType, 0, 0);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ReadingRecordTypeAdapter adapter = new ReadingRecordTypeAdapter(R.layout.item_dropdown_list, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TypeDropDownClickListener(this, adapter, popupWindow));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }


    /**
     * Defaults to the first type and loads its records. An empty list throws at get(0).
     */
    @Override
    public void onTypesLoaded(List<NewTypeBean.DataBean> types) {
        this.typeList = types;
        tvType.setText(types.get(0).getName());
        typeId = types.get(0).getId();
        loadRecords();
    }

    @Override
    public void loadRecords() {
        presenter.loadRecords(typeId, date, this);
    }

    /**
     * Clears the selection before replacing the data, so ids of records no longer listed are not
     * kept for deletion.
     */
    @Override
    public void onRecordsLoaded(List<ReadingRecordBean.DataBean.ListBean> records) {
        readingRecordAdapter.selected.clear();
        readingRecordAdapter.setNewData(records);
    }
}
