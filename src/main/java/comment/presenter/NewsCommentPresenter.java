/*
 * Loads one page of replies to a comment and turns them into a flat row list for a comment dialog.
 * loadReplies shows a loading dialog, asks the shared repository for replies after a given id, and
 * binds the request so it stops at the activity's DESTROY event. On success, the parent comment
 * from the view becomes a type-1 row and each reply becomes a type-2 row, appended to a list kept
 * across calls and handed back to the view. On error the dialog closes and a toast is posted.
 */
package comment.presenter;

import com.daldavex.norvano.R;
import com.me.common.bean.DataResponse;
import com.me.common.util.ToastUtils;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.comment.view.CommentDialogView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiRepository2;

import com.trello.rxlifecycle3.LifecycleProvider;

public class NewsCommentPresenter extends  LifecyclePresenter{

    private CommentDialogView view;
    /**
     * Rows build up across loadReplies calls; nothing here clears the list, so each page is
     * appended to the earlier ones.
     */
    private List<NewsCommentBean> comments = new ArrayList<>();
    private NewsCommentBean comment;

    public NewsCommentPresenter(CommentDialogView view,LifecycleProvider<ActivityEvent> lifecycleSubject) {
        super(lifecycleSubject);
        this.view = view;
    }


    public void loadReplies(int cid,int lastId) {
        view.showDialog();
        ApiRepository2.getInstance().getRecomment(cid, lastId,
                this.getLifecycleSubject().bindUntilEvent(ActivityEvent.DESTROY)
                , new Observer<DataResponse<List<NewsReCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataResponse<List<NewsReCommentBean>> listDataResponse) {
                        view.hideDialog();
                        // The dialog is already hidden at this point, so an empty or missing
                        // payload leaves the row list as it was.
                        if (listDataResponse == null || listDataResponse.data == null) {
                            return;
                        }

                        NewsCommentBean bean = view.getCommenBean();
                        if (bean == null) {
                            return;
                        }

                        bean.getReComment().clear();
                        bean.setReComment(listDataResponse.data);
                        comment = bean;
                        // 1: the parent comment row
                        comment.setItemType(1);
                        // The contains check keeps the parent row from being added twice when a
                        // later page returns the same bean.
                        if (!comments.contains(comment)) {
                            comments.add(comment);
                        }
                        // Each reply becomes its own type-2 row after the parent; e.g. 3 replies
                        // on the first page append 4 rows in total.
                        for (int i = 0; i < bean.getReComment().size(); i++) {
                            comment = new NewsCommentBean();
                            // 2: a reply row
                            comment.setItemType(2);
                            comment.setNewsReCommentBean(bean.getReComment().get(i));
                            comments.add(comment);
                        }

                        view.updateView(comments);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideDialog();
                        ToastUtils.postToast(R.string.news_loaded_error);
                    }

                    @Override
                    public void onComplete() {

                    }
                })

        ;
    }

}
