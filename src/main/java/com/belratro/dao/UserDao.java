/*
 * Keeps the logged-in user as LoginResponse rows through the shared DatabaseManager. The singleton
 * is created lazily, and every method except hasLoginUser is synchronized, so saves, reads and
 * deletes on one instance run one at a time.
 */
package com.belratro.dao;

import com.belratro.AppApplication;
import com.belratro.ui.login.model.LoginResponse;
import com.orhanobut.logger.Logger;

import java.util.List;

public class UserDao {

    private static final String TAG = UserDao.class.getSimpleName();

    private static UserDao mUserDao;

    private final DatabaseManager mDatabaseManager;

    private UserDao() {
        mDatabaseManager = DatabaseManager.getInstance(AppApplication.getContext());
    }

    public synchronized static UserDao getInstance() {
        if (mUserDao == null) {
            mUserDao = new UserDao();
        }
        return mUserDao;
    }

    /**
     * 该用户是否已登录
     */
    public synchronized boolean isExistUser(int userId) {
        // userId is turned into a string and looked up as the primary key, and any stored row with
        // that id counts as logged in.
        LoginResponse loginResponse = mDatabaseManager.queryById(String.valueOf(userId), LoginResponse.class);
        if (loginResponse != null) {
            return true;
        } else {
            Logger.i(TAG, "user info is null");
            return false;
        }
    }

    /**
     * 保存已登陆用户信息
     */
    public synchronized boolean saveUser(LoginResponse loginResponse) {
        if (loginResponse == null) {
            Logger.i(TAG, "user info is null");
            return false;
        }
        long count = mDatabaseManager.insert(loginResponse);
        // LiteOrm's save result of -1 maps to false, and any other count maps to true.
        return count == -1 ? false : true;
    }

    public synchronized boolean saveCars() {
        return true;
    }

    /**
     * 返回已登录用户信息
     */
    public synchronized LoginResponse getLoginUser() {
        List<LoginResponse> list = mDatabaseManager.getQueryAll(LoginResponse.class);
        if(list!=null && list.size() > 0){
            return list.get(0);
        }
        // Returns an empty LoginResponse rather than null when no row exists, so callers use
        // hasLoginUser to tell the two cases apart.
        return new LoginResponse();
    }

    /**
     * 是否有已登录用户
     */
    public boolean hasLoginUser() {
        List<LoginResponse> list = mDatabaseManager.getQueryAll(LoginResponse.class);
        return list != null && list.size() > 0;
    }

    /**
     * 清除用户信息，用户退出时使用
     */
    public synchronized void deleteUser() {
        List<LoginResponse> list = mDatabaseManager.getQueryAll(LoginResponse.class);
        // Deletes the stored rows one by one, so after a logout hasLoginUser returns false.
        for (int i = 0; i < list.size(); i++) {
            mDatabaseManager.delete(list.get(i));
        }
    }
}
