/*
 * Builds and patches the flat comment list shown to the user, where the code marks title beans
 * with item type 1 and the closing bean with item type 2. The build methods append to and return
 * the caller's own list object, and the load-more path of buildCommentListWithFooter removes the
 * footer an earlier pass left at the end. The insert methods place a bean after every item flagged
 * ShowNormalTitle.
 */
package com.me.common.util;

import com.me.module.other.comment.bean.NewsCommentBean;

import java.util.List;

public class CommentListUtils {
    /**
     * ShowNormalTitle이 설정된 항목들의 다음 위치에 데이터 추가
     * @param addList 기존 리스트
     * @param addBean 삽입할 데이터
     */
    public static void insertBeanAfterTitles(List<NewsCommentBean> addList, NewsCommentBean addBean) {
        // A null addBean skips the empty-list seeding below but is still inserted after flagged
        // items, and the loop skips those null entries on later passes.
        if (addList == null) return;

        // An empty list is seeded with a flagged type 1 title so the loop below has a place to
        // insert addBean, giving [title, addBean].
        if(addList.size() == 0 && addBean != null) {
            NewsCommentBean bean = new NewsCommentBean();
            bean.setItemType(1);
            bean.setShowNormalTitle(true);
            addList.add(bean);
        }

        // size() is read on each pass because inserts grow the list, and the inserted bean is
        // visited next; with an unflagged X, [T, a, T2, b] with T and T2 flagged becomes [T, X, a,
        // T2, X, b].
        for (int i = 0; i < addList.size(); i++) {
            NewsCommentBean item = addList.get(i);
            if(item == null) continue;
            
            // ShowNormalTitle이 설정된 경우에만 다음 위치에 삽입
            if (item.isShowNormalTitle()) {
                addList.add(i + 1, addBean);
            }
        }
    }

    /**
     * ShowNormalTitle이 설정된 항목들의 다음 위치에 데이터 추가
     * 리스트에 데이터가 하나도 없을 경우 Title I타입 데이터까지 만들어서 추가함
     * @param addList 기존 리스트
     * @param addBean 삽입할 데이터
     */
    public static void insertBeanAfterTitlesWithPlaceholder(List<NewsCommentBean> addList, NewsCommentBean addBean) {
        if (addList == null) return;

        // Unlike insertBeanAfterTitles, the seeded type 1 bean is not flagged here and addBean is
        // placed at index 1 directly, so an empty list becomes [placeholder, addBean] before the
        // loop runs.
        if(addList.size() == 0 && addBean != null) {
            NewsCommentBean bean = new NewsCommentBean();
            bean.setItemType(1);
            addList.add(bean);
            addList.add(1, addBean);
        }

        for (int i = 0; i < addList.size(); i++) {
            NewsCommentBean item = addList.get(i);
            if(item == null) continue;
            // ShowNormalTitle이 설정된 경우에만 다음 위치에 삽입
            if (item.isShowNormalTitle()) {
                addList.add(i + 1, addBean);
            }
        }
    }

    public static List<NewsCommentBean> buildCommentListWithFooter(List<NewsCommentBean> rawList,
                                                                   List<NewsCommentBean> response1,
                                                                   List<NewsCommentBean> response2,
                                                                   boolean fromLoadMore) {
        List<NewsCommentBean> dataList = rawList;

        // On load more the last element is removed as the old footer, so rawList must be non-empty
        // here; only response2 is appended, followed by a new footer.
        if (fromLoadMore) {
            // 마지막 FOOT 삭제
            dataList.remove(dataList.size() - 1);

            // 두 번째 리스트 중 새로 가져온 값 추가
            if (response1 != null && response1.size() <= 0 && response2 != null && response2.size() <= 0) {
                NewsCommentBean normalTitleBean = new NewsCommentBean();
                normalTitleBean.setItemType(1);
                normalTitleBean.setShowNormalTitle(true);
                dataList.addAll(response2);
            }
            if(response2 != null && response2.size() > 0) dataList.addAll(response2);

            // 리스트 최종값
            NewsCommentBean fBean = new NewsCommentBean();
            fBean.setItemType(2);
            // ShowFoot is set only when response2 brought entries, so an empty page still gets a
            // footer with the flag unset.
            if (response2 != null && response2.size() > 0) fBean.setShowFoot(true);
            dataList.add(fBean);

            return dataList;
        } else {
            // 첫 번째 리스트 추가
            if (response1 != null && response1.size() > 0) {
                // An unflagged type 1 bean heads response1, while response2 gets a flagged type 1
                // title below it.
                NewsCommentBean pBean = new NewsCommentBean();
                pBean.setItemType(1);
                dataList.add(pBean);
                dataList.addAll(response1);
            }

            // 두 번째 리스트 추가
            if (response2 != null && response2.size() > 0) {
                NewsCommentBean normalTitleBean = new NewsCommentBean();
                normalTitleBean.setItemType(1);
                normalTitleBean.setShowNormalTitle(true);
                dataList.add(normalTitleBean);
                dataList.addAll(response2);
            }

            // A lone flagged title is added only when both responses are non-null and empty; e.g.
            // response1 null and response2 empty adds nothing before the footer.
            if(response1 != null && response1.size() <= 0 &&
                response2 != null && response2.size() <= 0){
                NewsCommentBean normalTitleBean = new NewsCommentBean();
                normalTitleBean.setItemType(1);
                normalTitleBean.setShowNormalTitle(true);
                dataList.add(normalTitleBean);
            }

            // 리스트 최종값 FOOT추가
            NewsCommentBean fBean = new NewsCommentBean();
            fBean.setItemType(2);
            if (response2 != null && response2.size() > 0) fBean.setShowFoot(true);
            dataList.add(fBean);

            return dataList;
        }
    }

    /**
     * Same assembly as buildCommentListWithFooter with no footer removed or added, so on load more
     * only a non-empty response2 is appended.
     */
    public static List<NewsCommentBean> buildCommentList(List<NewsCommentBean> rawList,
                                                                   List<NewsCommentBean> response1,
                                                                   List<NewsCommentBean> response2,
                                                                   boolean fromLoadMore) {
        List<NewsCommentBean> dataList = rawList;

        if (fromLoadMore) {
            // 두 번째 리스트 중 새로 가져온 값 추가
            if(response1 != null && response1.size() <= 0 &&
                response2 != null && response2.size() <= 0) {
                NewsCommentBean normalTitleBean = new NewsCommentBean();
                normalTitleBean.setItemType(1);
                normalTitleBean.setShowNormalTitle(true);
                dataList.addAll(response2);
            }
            if (response2 != null && response2.size() > 0) dataList.addAll(response2);

            return dataList;
        } else {
            // 첫 번째 리스트 추가
            if (response1 != null && response1.size() > 0) {
                NewsCommentBean pBean = new NewsCommentBean();
                pBean.setItemType(1);
                dataList.add(pBean);
                dataList.addAll(response1);
            }

            // 두 번째 리스트 추가
            if (response2 != null && response2.size() > 0) {
                NewsCommentBean normalTitleBean = new NewsCommentBean();
                normalTitleBean.setItemType(1);
                normalTitleBean.setShowNormalTitle(true);
                dataList.add(normalTitleBean);
                dataList.addAll(response2);
            }

            if(response1 != null && response1.size() <= 0 &&
                response2 != null && response2.size() <= 0){
                NewsCommentBean normalTitleBean = new NewsCommentBean();
                normalTitleBean.setItemType(1);
                normalTitleBean.setShowNormalTitle(true);
                dataList.add(normalTitleBean);
            }
            return dataList;
        }
    }
}
