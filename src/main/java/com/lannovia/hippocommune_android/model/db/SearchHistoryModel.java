/*
 * Keeps search terms in a greenDAO table through three static operations: save with a timestamp,
 * list newest first, and wipe all. Each call fetches the DAO from the app's shared session.
 */
package com.lannovia.hippocommune_android.model.db;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.db.dao.SearchHistoryEODao;
import com.lannovia.hippocommune_android.model.db.entity.SearchHistoryEO;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地搜索历史，存于 panda-db 的 SEARCH_HISTORY_EO 表
 */
public class SearchHistoryModel {

    /**
     * 保存一条搜索记录；同一搜索词只留一条，时间取最近一次
     *
     * @param text        搜索词
     * @param currentTime 搜索时间（毫秒）
     */
    public static void updateHistory(String text, long currentTime) {
        // Replacing instead of inserting is what keeps a repeated term to one row, given the
        // entity's key; searching again only refreshes its time.
        getDao().insertOrReplace(new SearchHistoryEO(text, currentTime));
    }

    /**
     * @return 全部搜索词，最近的在前
     */
    public static List<String> getHistory() {
        // The database does the sorting, descending on time, so the loop below only maps rows to
        // their text; an empty table gives an empty list.
        List<SearchHistoryEO> histories = getDao().queryBuilder()
                .orderDesc(SearchHistoryEODao.Properties.CurrentTime)
                .list();
        List<String> texts = new ArrayList<>();
        for (SearchHistoryEO history : histories) {
            texts.add(history.getText());
        }
        return texts;
    }

    /**
     * 清空搜索记录
     */
    public static void clearHistory() {
        getDao().deleteAll();
    }

    private static SearchHistoryEODao getDao() {
        return PandaApp.getDaoSession().getSearchHistoryEODao();
    }
}
