/*
 * Manages the logged-in user's saved contacts: it loads them from the server into a list, deletes
 * a row, and adds or edits entries through a PersonPopupWindow form. Row buttons in
 * ContactsAdapter report positions through the onItemChecked callback set in onCreate, and the
 * activity then calls the server and updates the adapter. Adds and edits end in loadContacts, so
 * the list is fetched again rather than patched, while a plain delete removes the row locally.
 * mPopWindow holds the current popup, so a second one is not opened over one that is showing, and
 * so save results can dismiss it.
 */
package com.belratro.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.user.model.ContactsPerson;
import com.belratro.ui.user.model.UserIdRequest;
import com.belratro.util.ToastUtils;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.belratro.widget.PersonPopupWindow;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

/**
 * 常用联系人
 */
public class ContactsActivity extends AppCompatActivity {
    private QMUITopBar mTopBar;
    private CustomRecyclerView mRecycleView;
    private ContactsAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        QMUIStatusBarHelper.translucent(this);
        mTopBar = findViewById(R.id.topbar);
        mTopBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ContactsActivity.this.finish();
                    }
                });
        mTopBar.setTitle("常用联系人").setTextColor(ContextCompat.getColor(ContactsActivity.this, R.color.white));
        mRecycleView = findViewById(R.id.recycelerview);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with a null list; loadContacts fills it, and the duplicate check in the add path
        // reads this same list.
        adapter = new ContactsAdapter(ContactsActivity.this,null);
        mRecycleView.setAdapter(adapter);

        loadContacts();

        // This callback must be set for the row buttons to do anything, because bindData checks it
        // for null on every click.
        adapter.setItemChecked(new onItemChecked() {
            @Override
            public void onEdite(int position) {
                showPopWindow(adapter.getItem(position),position);
            }

            @Override
            public void onDelete(final int position) {

                // Deletes straight away with no confirmation; the row is removed locally only
                // after the server succeeds, at the position stored when the row was bound.
                SystemApi.userApiServer().deleteContacts(adapter.getItem(position))
                        .compose(RxHelper.applySchedulers())
                        .subscribe(new RxSubscribe<String>(ContactsActivity.this,R.string.dialog_message_loading) {
                            @Override
                            protected void onSuccess(String o) {
                                adapter.delete(position);
                            }

                            @Override
                            protected void onError(String error) {
                                ToastUtils.showShort(ContactsActivity.this,error);
                            }
                        });
            }
        });

        findViewById(R.id.add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null gives the popup no existing contact to show.
                showPopWindow(null,0);
            }
        });
    }

    /**
     * Shows the user's contacts as the server holds them, each with its id.
     */
    private void loadContacts() {
        UserIdRequest userIdRequest = new UserIdRequest();
        userIdRequest.setUserId(UserDao.getInstance().getLoginUser().userId);
        SystemApi.userApiServer().queryContacts(userIdRequest)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<List<ContactsPerson>>(ContactsActivity.this,R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(List<ContactsPerson> list) {
                        // A null result leaves the current rows untouched rather than clearing
                        // them.
                        if(list != null) {
                            adapter.setData(list);
                        }
                    }

                    @Override
                    protected void onError(String error) {
                        ToastUtils.showShort(ContactsActivity.this,error);
                    }
                });
    }

    private PersonPopupWindow mPopWindow;

    private void showPopWindow(final ContactsPerson person, final int positon) {
        // Stops popups from stacking: a tap on add or edit while one is showing does nothing. A
        // dismissed popup stays referenced but no longer blocks.
        if(mPopWindow != null && mPopWindow.isShowing()) {
            return;
        }

        mPopWindow = new PersonPopupWindow(ContactsActivity.this, new PersonPopupWindow.onSaveCallbanck() {
            @Override
            public void onSaved(final String name, final String certNo, final int codeType, final String phone, final ContactsPerson editePerson) {

                // This builds a fresh contact from the form values, with no id set. It is sent to
                // the server, and the list is then loaded again so that its row has the server's id.
                final ContactsPerson person = new ContactsPerson();
                // This local person hides the showPopWindow parameter of the same name, so person
                // below always means the new object; mobUserId ties it to the logged-in user.
                person.setContactCertNo(certNo);
                person.setContactCertType(codeType);
                person.setContactName(name);
                person.setContactPhoneNumber(phone);
                person.setMobUserId(UserDao.getInstance().getLoginUser().userId);

                // Editing is done as delete-then-add, not as an in-place update. If the add fails
                // after the delete succeeded, the old contact is added back.
                if(editePerson != null) {

                    SystemApi.userApiServer().deleteContacts(editePerson)
                            .compose(RxHelper.applySchedulers())
                            .subscribe(new RxSubscribe<String>(ContactsActivity.this,R.string.dialog_message_loading) {
                                @Override
                                protected void onSuccess(String o) {
                                    // The old row is removed by id, not by position, so the right
                                    // row goes even if the list has moved since the popup opened;
                                    // removeItem does nothing when no id matches.
                                    adapter.removeItem(editePerson.getId());
                                    // The add starts only inside the delete's success handler,
                                    // which keeps the order delete then add; if the delete fails,
                                    // nothing is added and the popup stays open.
                                    SystemApi.userApiServer().addContacts(person)
                                            .compose(RxHelper.applySchedulers())
                                            .subscribe(new RxSubscribe<String>(ContactsActivity.this,R.string.dialog_message_loading) {
                                                @Override
                                                protected void onSuccess(String o) {
                                                    loadContacts();
                                                    // The popup closes on success. On an error it closes
                                                    // once the old contact is back.
                                                    if(mPopWindow != null) {
                                                        mPopWindow.dismiss();
                                                    }
                                                }

                                                @Override
                                                protected void onError(String error) {
                                                    ToastUtils.showShort(ContactsActivity.this,error);
                                                    // Re-adds the object from before the edit; if that
                                                    // also fails, only a toast shows, the list is not
                                                    // reloaded and the popup stays open.
                                                    SystemApi.userApiServer().addContacts(editePerson)
                                                            .compose(RxHelper.applySchedulers())
                                                            .subscribe(new RxSubscribe<String>(ContactsActivity.this,R.string.dialog_message_loading) {
                                                                @Override
                                                                protected void onSuccess(String o) {
                                                                    loadContacts();
                                                                    mPopWindow.dismiss();
                                                                }

                                                                @Override
                                                                protected void onError(String error) {
                                                                    ToastUtils.showShort(ContactsActivity.this,error);
                                                                }
                                                            });
                                                }
                                            });

                                }

                                @Override
                                protected void onError(String error) {
                                    ToastUtils.showShort(ContactsActivity.this,error);
                                }
                            });


                }else  {
                    // Duplicate check for add mode only: the form's certNo is compared with every
                    // loaded contact, and a match shows a toast and returns before any request is
                    // sent, leaving the popup open. With a loaded contact whose number is "A1",
                    // adding another "A1" stops here; a null certNo skips the check.
                    for(int i=0;i<adapter.getData().size();i++) {
                        if(certNo != null && certNo.equals(adapter.getItem(i).getContactCertNo())) {
                            ToastUtils.showLong(ContactsActivity.this,"此证据号已添加，不可重复添加");
                            return ;
                        }
                    }

                    SystemApi.userApiServer().addContacts(person)
                            .compose(RxHelper.applySchedulers())
                            .subscribe(new RxSubscribe<String>(ContactsActivity.this,R.string.dialog_message_loading) {
                                @Override
                                protected void onSuccess(String o) {

                                    loadContacts();

                                if(mPopWindow != null) {
                                    mPopWindow.dismiss();
                                }

                                }

                                @Override
                                protected void onError(String error) {
                                    // On failure the popup is not dismissed, so the user can try
                                    // saving again.
                                    ToastUtils.showShort(ContactsActivity.this,error);

                                }
                            });
                }

            }
        },person,true);

        // This anchors below the top bar with an x offset of 80 px, a y offset of 0 and no gravity.
        mPopWindow.showAsDropDown(mTopBar,80, 0, Gravity.NO_GRAVITY);


    }

    /**
     * Row callback set on ContactsAdapter; both methods get the position stored in the tapped
     * view's tag at bind time.
     */
    public interface onItemChecked {

        void onEdite(int position);
        void  onDelete(int position);
    }

    class ContactsAdapter extends BaseRecyclerAdapter<ContactsPerson> {

        /**
         * Null until setItemChecked runs; clicks do nothing while it is null.
         */
        private onItemChecked itemChecked;

        public ContactsAdapter(Context context, List<ContactsPerson> arrays) {
            super(context, arrays);
        }

        public void setItemChecked(onItemChecked itemChecked) {
            this.itemChecked = itemChecked;
        }

        /**
         * Removes the first contact whose id equals id and refreshes the whole list; the break
         * stops the loop right after the removal, so indexes shifted by remove are never read.
         * With ids [3, 7, 9] and id 7, index 1 is removed and the list becomes [3, 9].
         */
        public void removeItem(int id) {
            for (int i = 0; i < getData().size(); i++) {
                if (getItem(i).getId() == id) {
                    getData().remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }


        @Override
        public int getItemLayoutId(int position) {
            return R.layout.contacts_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, ContactsPerson contactsPerson) {
            // Only the name and certificate number are shown; phone and certificate type stay on
            // the object without being displayed.
            holder.getTextView(R.id.name_tv).setText(contactsPerson.getContactName());
            holder.getTextView(R.id.id_tv).setText(contactsPerson.getContactCertNo());
            // Views are recycled, so the tags and listeners are set again on every bind; each
            // listener reads the tag rather than capturing position, and the (int) cast unboxes
            // the stored Integer.
            final View edit_tv = holder.getView(R.id.edit_tv);
            View delet_tv = holder.getView(R.id.delet_tv);
            edit_tv.setTag(position);
            delet_tv.setTag(position);

            edit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemChecked != null) {
                       itemChecked.onEdite((int)v.getTag());

                    }
                }
            });

            delet_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemChecked != null) {
                        itemChecked.onDelete((int)v.getTag());
                    }
                }
            });
        }
    }
}
