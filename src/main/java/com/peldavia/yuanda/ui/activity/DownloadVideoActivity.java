/*
 * Lists a classroom's courses, chapters and lessons so lessons can be downloaded, and offers an
 * edit mode for deleting downloaded ones. initViews reads the classroom id and course tree from
 * the intent and builds the catalogue. A download click stores the lesson in currentBean and asks
 * the presenter for its video URL; onVideoUrlLoaded fills in the URL and vid, then asks for
 * storage permission. startDownload registers the lesson with both the Polyv downloader and
 * okserver. Edit mode shows a deep copy of the tree, rebuilt from Polyv's download records, so
 * deleting there leaves the catalogue's lists alone.
 */
package com.peldavia.yuanda.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.view.DownloadView;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.VideoBean;
import com.peldavia.yuanda.presenter.DownloadPresenter;
import com.peldavia.yuanda.presenter.DownloadPresenterImpl;
import com.peldavia.yuanda.ui.adapter.DownloadCourseCatalogueAdapter;
import com.peldavia.yuanda.ui.adapter.DownloadVideoAdapter;
import com.peldavia.yuanda.ui.adapter.EditDownloadCourseCatalogueAdapter;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.LogUtils;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.player.util.PolyvVideoInfoTask;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.yanzhenjie.permission.AndPermission;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DownloadVideoActivity extends BaseActivity implements DownloadView, DownloadCourseCatalogueAdapter.OnDownloadListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.rv_Chapter)
    RecyclerView rvChapter;
    @BindView(R.id.tv_Edit)
    TextView tvEdit;
    /**
     * True while the edit list is shown in place of the catalogue; only the edit button flips it.
     */
    boolean isEditing;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    @BindView(R.id.rv_DownVideo)
    RecyclerView rvDownVideo;



    private int classroomId;
    /**
     * Lesson whose download was clicked last, kept across the presenter round trip so
     * onVideoUrlLoaded knows which lesson the URL belongs to; a second click before the reply
     * replaces it.
     */
    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean currentBean ;
    private DownloadVideoAdapter videoAdapter;
    DownloadCourseCatalogueAdapter courseAdapter ;
    EditDownloadCourseCatalogueAdapter editAdapter;
    /**
     * Course tree from the intent, shared with the catalogue adapter; edit mode only ever receives
     * copies of it.
     */
    private List<CourseDetailsBean.DataBean.CourseBean> chapters;
    /**
     * Polyv's database of download records; it is checked and filled in startDownload and pruned
     * in deleteSelectedVideos.
     */
    private PolyvDownloadSQLiteHelper downloadManager;
    private DownloadPresenter presenter;


    // Deep copy through Java serialization; returns null if the copy fails.
    public static <T> List<T> copyList(List<T> src) {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
            objOut.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream objIn = new ObjectInputStream(byteIn);
            // Every object in the list must be Serializable; otherwise writeObject throws
            // NotSerializableException, an IOException, and null is returned.
            return (List<T>)objIn.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void setupChapterList(List<CourseDetailsBean.DataBean.CourseBean> chapters) {
        // okserver saves files under the app's external movies directory and runs downloads on a
        // core pool of three threads.
        OkDownload.getInstance().setFolder(getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/skwl_video/");
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
        // Tasks whose files are gone are dropped before the catalogue is built.
        removeMissingVideos();
        // Every course and chapter starts expanded. Each lesson is stamped with the classroom id
        // and its course and chapter names; startDownload stores the lesson as JSON, and
        // setupEditList later matches lessons on that classroom id.
        for (int i = 0; i < chapters.size(); i++) {
            chapters.get(i).setUnfold(true);
            for (int i1 = 0; i1 < chapters.get(i).getChapter().size(); i1++) {
                chapters.get(i).getChapter().get(i1).setUnfold(true);
                for (int i2 = 0; i2 < chapters.get(i).getChapter().get(i1).getList().size(); i2++) {
                    chapters.get(i).getChapter().get(i1).getList().get(i2).setClassroom_id(String.valueOf(classroomId));
                    // The downloads list groups a lesson under its course and chapter names.
                    chapters.get(i).getChapter().get(i1).getList().get(i2).setCourse_name(chapters.get(i).getName());
                    chapters.get(i).getChapter().get(i1).getList().get(i2).setParent_name(chapters.get(i).getChapter().get(i1).getName());
                }
            }
        }
        courseAdapter = new DownloadCourseCatalogueAdapter(R.layout.course_catalogue_item, chapters);
        ((SimpleItemAnimator) rvChapter.getItemAnimator()).setSupportsChangeAnimations(false);
        rvChapter.setLayoutManager(new LinearLayoutManager(this));
        rvChapter.setAdapter(courseAdapter);
        courseAdapter.setOnDownloadListener(this);
        courseAdapter.setOnItemChildClickListener(new ChapterItemClickListener(this));
    }


    /**
     * For each task whose file path no longer exists, calls task.remove(true) and blanks the string
     * saved under that path.
     */
    private void removeMissingVideos() {
        // restore turns the Progress rows saved in okgo's database back into tasks so they can be
        // removed.
        List<DownloadTask> allTasks = OkDownload.restore(DownloadManager.getInstance().getAll());
        for (int j = 0; j < allTasks.size(); j++) {
            DownloadTask task = allTasks.get(j);
            File file = new File(task.progress.filePath);
            if (!file.exists()) {
                task.remove(true);
                AppUtils.saveString(task.progress.filePath,"");
            }
        }
    }


    /**
     * Asks for external storage read and write at runtime; each of the three actions is given this
     * activity so it can respond to a grant, a rationale request or a denial.
     */
    private void requestPermission() {
        AndPermission
                .with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new GrantedAction(this))
                .rationale(new RationaleAction(this))
                .onDenied(new DeniedAction(this))
                .start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.download_video;
    }

    /**
     * classroom_id falls back to 0 when absent. The chapter extra must hold a serialized course
     * list, since setupChapterList reads its size at once.
     */
    @Override
    public void initViews() {
        downloadManager = PolyvDownloadSQLiteHelper.getInstance(this);
        presenter = new DownloadPresenterImpl(this);

        Intent intent = getIntent();
        classroomId = intent.getIntExtra("classroom_id", 0);

        chapters = (List<CourseDetailsBean.DataBean.CourseBean>) intent.getSerializableExtra("chapter");
        setupChapterList(chapters);
    }


    /**
     * Rebuilds the given tree from Polyv download records rather than from the catalogue. Each
     * chapter's lesson list is cleared and refilled with the lessons decoded from records whose
     * classroom id and parent_id match it. Chapters left empty are removed, then courses left with
     * no chapters. The lists are changed in place, which is why the caller passes a copy.
     */
    public void setupEditList(List<CourseDetailsBean.DataBean.CourseBean> chapters) {
        List<PolyvDownloadInfo> downloadInfoList = PolyvDownloadSQLiteHelper.getInstance(this).getAll();
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> videos = new ArrayList<>();
        Gson gson = new Gson();
        for (PolyvDownloadInfo downloadInfo : downloadInfoList) {
            // Records with no payload are skipped.
            if (downloadInfo.getExtra() != null) {
                videos.add(gson.fromJson(downloadInfo.getExtra(), CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean.class));
            }
        }

        for (Iterator<CourseDetailsBean.DataBean.CourseBean> courseIterator = chapters.iterator(); courseIterator.hasNext(); ) {
            CourseDetailsBean.DataBean.CourseBean courseBean = courseIterator.next();
            for (Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapterIterator = courseBean.getChapter().iterator(); chapterIterator.hasNext(); ) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean chapterBean = chapterIterator.next();
                chapterBean.getList().clear();
                for (int i2 = 0; i2 < videos.size(); i2++) {
                    // The classroom id is compared as a string, so classroomId 12 matches only a
                    // stored "12"; lessons from other classrooms are left out.
                    if (String.valueOf(classroomId).equals(videos.get(i2).getClassroom_id()) && chapterBean.getId().equals(videos.get(i2).getParent_id())) {
                        chapterBean.getList().add(videos.get(i2));
                    }
                }
                if(chapterBean.getList().size() > 0){
                    // Sorting with the comparator and then reversing puts each chapter's lessons
                    // in descending order of whatever ListBeanComparator compares.
                    Collections.sort(chapterBean.getList(), new ListBeanComparator(this));
                    Collections.reverse(chapterBean.getList());
                }
                if (chapterBean.getList().size() == 0) {
                    chapterIterator.remove();
                }
            }
            if (courseBean.getChapter().size() == 0) {
                courseIterator.remove();
            }
        }

        editAdapter = new EditDownloadCourseCatalogueAdapter(R.layout.course_catalogue_item, chapters);
        ((SimpleItemAnimator) rvDownVideo.getItemAnimator()).setSupportsChangeAnimations(false);
        rvDownVideo.setLayoutManager(new LinearLayoutManager(this));
        // When every chapter was pruned, the default layout is shown instead of an empty list.
        editAdapter.setEmptyView(R.layout.default_layout, rvDownVideo);
        rvDownVideo.setAdapter(editAdapter);
        editAdapter.setOnItemChildClickListener(new EditItemClickListener(this));

    }



    @Override
    public void onBackPressed() {
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        if (videoAdapter != null) {
        }
    }

    @OnClick({R.id.tv_All_Select, R.id.img_Back, R.id.tv_Delete, R.id.tv_Edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Marks every lesson in the edit list as selected, then redraws the whole list.
            case R.id.tv_All_Select:
                for (int i = 0; i < editAdapter.getData().size(); i++) {
                    for (int i1 = 0; i1 < editAdapter.getData().get(i).getChapter().size(); i1++) {
                        for (int i2 = 0; i2 < editAdapter.getData().get(i).getChapter().get(i1).getList().size(); i2++) {
                            editAdapter.getData().get(i).getChapter().get(i1).getList().get(i2).setSelect(true);
                        }
                    }
                }
                editAdapter.notifyDataSetChanged();
                break;
            case R.id.img_Back:
                closeActivity();
                break;
            case R.id.tv_Delete:
                showDeleteDialog();
                break;
            case R.id.tv_Edit:
                // Leaving edit mode re-checks okserver tasks against their files and redraws the
                // catalogue so it reflects deletions made while editing.
                if (isEditing) {
                    isEditing = false;
                    tvEdit.setText("编辑");
                    llEditor.setVisibility(View.GONE);
                    rvChapter.setVisibility(View.VISIBLE);
                    rvDownVideo.setVisibility(View.GONE);
                    removeMissingVideos();
                    courseAdapter.notifyDataSetChanged();
                } else {
                    isEditing = true;
                    tvEdit.setText("完成");
                    llEditor.setVisibility(View.VISIBLE);
                    rvChapter.setVisibility(View.GONE);
                    rvDownVideo.setVisibility(View.VISIBLE);
                    // Entering edit mode builds the edit list from a deep copy, so lessons removed
                    // there stay in the catalogue's own chapters.
                    setupEditList(copyList(chapters));
                    // All okserver downloads are paused while editing.
                    OkDownload.getInstance().pauseAll();
                }
                break;
        }
    }

    @Override
    public void handlePermission(int permissionType) {
        super.handlePermission(permissionType);
    }

    @Override
    public void onDownloadClick(int courseId, int chapterId, int itemId, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {
        // Goes ahead unless networkType is 0 and the WIFIDown setting is "1". For example,
        // networkType 0 with WIFIDown "1" shows the toast; any other network type or setting asks
        // for the URL.
        if(AppUtils.networkType != 0 || !AppUtils.getString("WIFIDown").equals("1")){
            currentBean = bean;
            presenter.loadVideo(classroomId, courseId, chapterId, itemId, this);
        }else{
            com.peldavia.yuanda.utils.ToastUtils.show("请在设置中允许流量下载");
        }
    }

    @Override
    public void setVideoAdapter(DownloadVideoAdapter adapter) {
        this.videoAdapter = adapter;
        // The video adapter arrives from the presenter, and this activity gets its item clicks.
        adapter.setOnItemClickListener(new VideoItemClickListener(this));
    }

    @Override
    public void onVideoUrlLoaded(VideoBean videoBean) {
        // Trims the URL and encodes inner spaces as %20; for example " a b.mp4 " becomes
        // "a%20b.mp4".
        currentBean.setUrl(videoBean.getData().getVideo().trim().replace(" ", "%20"));
        currentBean.setVid(videoBean.getData().getVid());
        requestPermission();

    }

    @SuppressLint("WrongConstant")
    void startDownload(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {
        final String vid = bean.getVid();
        final String name = bean.getName();
        PolyvVideoInfoTask videoInfoTask = new PolyvVideoInfoTask(polyvPlayerVideoVO -> {
            if (polyvPlayerVideoVO == null) {
                ToastUtils.show("获取下载信息失败，请重试", Toast.LENGTH_SHORT);
                return;
            }
            // A null or "0" error code counts as success; any other code shows the player's error
            // tip.
            if (polyvPlayerVideoVO.getPlayerErrorCode() == null || polyvPlayerVideoVO.getPlayerErrorCode().equals("0")) {
                // maxQuality is the number of bitrate names for the video's dfNum, or 0 when there
                // are none. For example, three names give 3, which is used both as the bitrate and
                // as the size index.
                String[] vodQualityArray = PolyvBitRate.getBitRateNameArray(polyvPlayerVideoVO.getDfNum());
                int maxQuality = 0;
                if (vodQualityArray != null) {
                    maxQuality = vodQualityArray.length;
                }
                long size = polyvPlayerVideoVO.getFileSizeMatchVideoType(maxQuality, 0);
                final PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(vid , polyvPlayerVideoVO.getDuration(), size, maxQuality, name);
                downloadInfo.setFileType(0);
                Gson gson = new Gson();

                // The lesson is stored as JSON in the record's extra field; setupEditList decodes
                // it to rebuild the edit list, so its classroom id and names must already be set.
                downloadInfo.setExtra(gson.toJson(bean));

                Log.i("videoAdapter",downloadInfo.toString());
                // One listener object serves both the Polyv downloader and the okserver task.
                VideoDownloadListener listener = new VideoDownloadListener(this, downloadInfo);
                // isAdd stops a second record and a second Polyv download for a lesson that is
                // already recorded.
                if (downloadManager != null && !downloadManager.isAdd(downloadInfo)) {
                    downloadManager.insert(downloadInfo);
                    PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(vid, maxQuality, downloadInfo.getFileType());
                    downloader.setPolyvDownloadProressListener2(listener);
                    downloader.start(this);
                }
                // The players find downloaded lessons among okserver's tasks.
                OkDownload.request(classroomId + "_" + bean.getId(), OkGo.<File>get(bean.getUrl())).extra1(bean).save().register(listener).start();
                courseAdapter.notifyDataSetChanged();

            } else {
                String errMessage_ZhCn = polyvPlayerVideoVO.getPlayerErrorTipsZhCn();
                String errMessage_En = polyvPlayerVideoVO.getPlayerErrorTipsEn();
                LogUtils.log("视频错误状态码: " + polyvPlayerVideoVO.getPlayerErrorCode());
                LogUtils.log("视频错误提示: " + errMessage_ZhCn);
                // Shows the Chinese tip, or the English one when the Chinese tip is empty.
                ToastUtils.show(TextUtils.isEmpty(errMessage_ZhCn) ? errMessage_En : errMessage_ZhCn, Toast.LENGTH_LONG);
            }
        });

        videoInfoTask.execute(vid);
    }


    /**
     * For each selected item, every record with the same vid goes through clearPolyvDownload and is
     * removed from downloadManager, with the lesson's okserver task; the items leave their lists.
     */
    private void deleteSelectedVideos(){

        List<PolyvDownloadInfo> downloadInfoList = PolyvDownloadSQLiteHelper.getInstance(this).getAll();
        for (Iterator<CourseDetailsBean.DataBean.CourseBean> courseIterator = editAdapter.getData().iterator(); courseIterator.hasNext(); ) {
            CourseDetailsBean.DataBean.CourseBean courseBean = courseIterator.next();
            for (Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapterIterator = courseBean.getChapter().iterator(); chapterIterator.hasNext(); ) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean chapterBean = chapterIterator.next();
                for (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean : chapterBean.getList()){
                    if(listBean.isSelect()){
                        for (PolyvDownloadInfo downloadInfo : downloadInfoList){
                            if(downloadInfo.getVid().equals(listBean.getVid())){
                                PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType()).deleteVideo();
                                downloadManager.delete(downloadInfo);
                            }
                        }
                        // Looks up the lesson's okserver progress; when there is one, it is
                        // restored as a task and removed along with its file.
                        Progress progress = DownloadCourseCatalogueAdapter.download(listBean);
                        if (progress != null) OkDownload.restore(Collections.singletonList(progress)).get(0).remove(true);
                    }
                }
                // Selected lessons are dropped after the for-each loop ends, since removing them
                // inside it would throw ConcurrentModificationException.
                chapterBean.getList().removeIf(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean::isSelect);
                // Chapters and courses left empty are pruned here too, as in setupEditList.
                if(chapterBean.getList().size() == 0){
                    chapterIterator.remove();
                }
            }
            if(courseBean.getChapter().size() == 0){
                courseIterator.remove();
            }

        }
        editAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a confirmation dialog from dialog_delete_video that back and outside taps can't
     * close; only its two buttons dismiss it, and confirm deletes the selected lessons first.
     */
    public void showDeleteDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog;
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_delete_video, null);
        TextView cancelView = dialogView.findViewById(R.id.txt_cancel);
        TextView confirmView = dialogView.findViewById(R.id.txt_confirm);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        // A BitmapDrawable with no bitmap draws nothing, so only the inflated layout's own
        // background shows.
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        cancelView.setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        }));
        confirmView.setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                deleteSelectedVideos();
                alertDialog.dismiss();
            }
        }));
    }

}
