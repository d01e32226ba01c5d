/*
 * Keeps one shared recorder of read articles. recordRead creates or updates a per-id ReadNewsBean
 * in a private map and copies new beans and ids into the NewsReadCache lists. setReadDuration only
 * updates ids that recordRead has already seen.
 */
package app.readrecord;

import com.me.common.app.NewsReadCache;
import com.me.common.bean.ReadNewsBean;

import java.util.HashMap;

public class ReadNewsRecorder {
    private static ReadNewsRecorder instance = new ReadNewsRecorder();
    private final HashMap<Integer, ReadNewsBean> readRecords = new HashMap<>();

    public static ReadNewsRecorder getInstance() {
        if (instance == null) {
            synchronized (ReadNewsRecorder.class) {
                if (instance == null) {
                    instance = new ReadNewsRecorder();
                }
            }
        }
        return instance;
    }

    public void recordRead(int articleId) {
        // On a repeat read the count goes up and duration and status reset to 0, and the bean is
        // not appended to the shared list again.
        if (readRecords.containsKey(articleId)) {
            ReadNewsBean bean = readRecords.get(articleId);
            if (bean != null) {
                bean.setTimes(bean.getTimes() + 1);
                bean.setTotalms(0);
                bean.setStatus(0);
            }
        } else {
            ReadNewsBean readNewsBean = new ReadNewsBean();
            readNewsBean.setNewsId(articleId);
            readNewsBean.setArticleType(512);
            readNewsBean.setTotalms(0);
            readNewsBean.setStatus(1);
            readNewsBean.setTimes(1);
            readRecords.put(articleId, readNewsBean);
            // only the newest record keeps status 1
            for (ReadNewsBean item : NewsReadCache.readNewsList) {
                if (item != null)
                    item.setStatus(0);
            }
            // Ids of 0 or below stay in the private map but never reach readNewsList.
            if (readNewsBean.getNewsId() > 0)
                NewsReadCache.readNewsList.add(readNewsBean);
        }
        // Only id 0 is skipped here, so negative ids still enter readNewsIds.
        if (articleId != 0) {
            // This check prevents duplicates, so recording id 7 twice adds it only once.
            if (!NewsReadCache.readNewsIds.contains(articleId)) {
                NewsReadCache.readNewsIds.add(articleId);
            }
        }
    }

    public void setReadDuration(int articleId, int duration) {
        // Unknown ids are ignored, and the new duration replaces the stored total.
        if (readRecords.containsKey(articleId)) {
            ReadNewsBean bean = readRecords.get(articleId);
            if (bean != null)
                bean.setTotalms(duration);
        }
    }
}
