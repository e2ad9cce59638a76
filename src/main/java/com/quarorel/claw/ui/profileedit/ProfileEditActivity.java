/*
 * Shows the signed-in user's profile fields from UserSession and lets each one be changed through
 * a picker, bottom menu or a child text editor. A picked value is shown right away and sent
 * through presenter.updateProfile with one argument slot filled and a field-specific failure
 * message. A background mapping loads a city list from a raw resource and finds the hometown's
 * province and city indices so the address picker opens on them. Text edits come back through
 * onActivityResult, where the request code picks which field is saved. Avatar images are shown
 * from the local file first and reloaded from the session URL when the presenter reports an
 * update.
 */
package com.quarorel.claw.ui.profileedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braberex.log.Logger;
import com.google.gson.reflect.TypeToken;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.ActivityProfileEditBinding;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.ui.address.AddressManagerActivity;
import com.quarorel.claw.utils.CityRepository;
import com.quarorel.claw.widget.picker.GenderPicker;
import com.quarorel.claw.widget.picker.PhotoPicker;
import com.quararen.cache.CacheFacade;
import com.quararen.core.callback.ResponseCallback;
import com.quararen.util.ConvertUtils;
import com.quararen.util.JsonUtils;
import com.quararen.wheelpicker.LinkagePicker;
import com.quararen.wheelpicker.addr.AddressPicker;
import com.quararen.wheelpicker.addr.City;
import com.quararen.wheelpicker.addr.Province;
import com.quararen.wheelpicker.picker.DatePicker;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.constant.Gender;
import com.gallania.base.constant.MaritalStatus;
import com.gallania.base.util.RxHelper;
import com.gallania.base.widget.dialog.BottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class ProfileEditActivity extends BaseMvpActivity<ProfilePresenter, ActivityProfileEditBinding>
        implements ProfileContract.View2 {

    /**
     * createIntent stores the user as JSON under this key.
     */
    private static final String USER_KEY = "ProfileEditActivity:user";
    /**
     * These request codes tell apart which text field InfoEditActivity returned in
     * onActivityResult.
     */
    private static final int REQUEST_NICKNAME = 4001;
    private static final int REQUEST_DESCRIPTION = 4002;
    private static final int REQUEST_JOB = 4003;

    private PhotoPicker avatarPicker = null;
    private GenderPicker genderPicker = null;

    /**
     * Indices into provinces for the hometown, -1 until a match is found; editLocation raises -1
     * to 0.
     */
    private int selectedProvince = -1;
    private int selectedCity = -1;
    private int selectedArea = -1;
    /**
     * Filled by loadCityPosition and null before then; editLocation does nothing while it is null
     * or empty.
     */
    private ArrayList<Province> provinces = null;


    public static void start(Context context) {
        Intent intent = new Intent(context, ProfileEditActivity.class);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, User user) {
        Intent intent = new Intent(context, ProfileEditActivity.class);
        intent.putExtra(USER_KEY, JsonUtils.toJson(user));
        return intent;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_profile_edit;
    }

    @Override
    protected void initView(View view) {
        mBinding.setActivity(this);
        setTitle(R.string.activity_edit_title);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        avatarPicker = new PhotoPicker(this);
        genderPicker = new GenderPicker(this);
        // Falls back to the default portrait while loading and when loading fails.
        CacheFacade.with(this)
                .load(UserSession.getUser().getMediumPortraitUrl())
                .placeholder(R.mipmap.pic_portrait)
                .error(R.mipmap.pic_portrait)
                .into(mBinding.avatarView);
        mBinding.nicknameView.setText(UserSession.getUser().nickname);
        mBinding.genderView.setText(UserSession.getUser().getGenderText());
        mBinding.locationView.setText(UserSession.getUser().getHometownName());
        mBinding.ageView.setText(UserSession.getUser().getAge());
        mBinding.emotionView.setText(UserSession.getUser().getEmotionStr());
        mBinding.jobView.setText(UserSession.getUser().profession);
        // Appending an empty string turns no into a String, so setText shows it as text instead of
        // a number.
        mBinding.zyNoView.setText(UserSession.getUser().no + "");
        CityRepository.getInstance();
        loadCityPosition();
    }

    private void loadCityPosition() {
        // The mapping parses the raw city JSON into provinces, then scans each province's cities
        // for the first area name equal to the hometown, ignoring case. For example, a match at
        // the third city of the second province sets province 1, city 2, area 0. A null hometown
        // matches nothing and leaves the indices at -1.
        RxHelper.subscribeMappedOnNext(UserSession.getUser().getHometownName(), new Func1<String, Void>() {
            @Override
            public Void call(String hometown) {
                String input = ConvertUtils.readString(getResources().openRawResource(R.raw.city));
                // provinces is kept even when no city matches, so the picker can still open.
                provinces = (ArrayList<Province>) JsonUtils.fromJson(input, new TypeToken<List<Province>>() {
                });
                if (provinces == null || provinces.isEmpty()) {
                    return null;
                }
                for (int i = 0; i < provinces.size(); i++) {
                    List<City> list = provinces.get(i).getCities();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getAreaName().equalsIgnoreCase(hometown)) {
                            selectedProvince = i;
                            selectedCity = j;
                            selectedArea = 0;
                            return null;
                        }
                    }
                }
                return null;
            }

        }, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleCityLoaded(aVoid);
            }

            public void handleCityLoaded(Void response) {
            }
        });
    }

    /**
     * 更新图片
     */
    @Override
    public void onProfileUpdated() {
        // Reloads the avatar from the session's URL after the presenter reports an update.
        CacheFacade.with(this)
                .load(UserSession.getUser().getMediumPortraitUrl())
                .placeholder(R.mipmap.pic_portrait)
                .error(R.mipmap.pic_portrait)
                .into(mBinding.avatarView);
    }

    public void openAvatarPicker() {
        avatarPicker.showPicker(new ResponseCallback<File>() {
            @Override
            public void onSuccess(File file) {
                uploadAvatar(file);
            }
        });
    }

    private void uploadAvatar(File file) {
        // A null file is ignored; otherwise the local image shows at once while the presenter
        // uploads it.
        if (file != null) {
            Logger.log("onImageReady: " + file.getAbsolutePath());
            CacheFacade.with(this)
                    .load(file)
                    .into(mBinding.avatarView);
            presenter.uploadAvatar(file);
        }
    }

    public void editNickname() {
        // Passing the nickname string as title makes InfoEditActivity run the server check and
        // possible payment; the length cap is 8.
        InfoEditActivity.start(this, getString(R.string.nickname),
                UserSession.getUser().nickname, 8, REQUEST_NICKNAME);
    }

    public void editGender() {
        // The picker is preselected from the gender label currently shown.
        genderPicker.showPicker(mBinding.genderView.getText().toString(), new ResponseCallback<Gender>() {
            @Override
            public void onSuccess(Gender value) {
                mBinding.genderView.setText(value.getLabel());
                saveGender(value);
            }
        });
    }

    public void editLocation() {
        if (provinces == null || provinces.isEmpty()) {
            Logger.tag("onLocationClick").d("provinceArrayList is empty");
            return;
        }

        AddressPicker picker = new AddressPicker(this, provinces);
        // Clamps -1 to 0, so an unmatched hometown opens on the first province and city.
        picker.setSelectedItem(Math.max(0, selectedProvince), Math.max(0, selectedCity), Math.max(0, selectedArea));
        // Only province and city wheels show, so the area index is not chosen by the user.
        picker.setShowThirdWheelView(false);
        picker.setOnItemSelectListener(new LinkagePicker.OnItemSelectListener() {
            @Override
            public void onItemSelected(int province, String s, int city, String s1, int area, String s2) {
                // Saves only when the province or city changes; the city's name is shown and its
                // area id is sent.
                if (selectedProvince != province || selectedCity != city) {
                    selectedProvince = province;
                    selectedCity = city;
                    selectedArea = area;
                    mBinding.locationView.setText(s1);
                    saveCity(provinces.get(province).getCities().get(city).getAreaId());
                }
            }
        });
        picker.show();
    }

    public void editDescription() {
        // Uses a fixed literal title and a 50-character cap; only a title equal to the nickname
        // string would trigger the server check.
        InfoEditActivity.start(this, "签名", UserSession.getUser().description,
                50, REQUEST_DESCRIPTION);
    }

    public void editBirthday() {
        DatePicker picker = new DatePicker(this);
        // Years run from 1970 to 2015, opening on the first month of 2000.
        picker.setRange(1970, 2015);
        picker.setSelectedItem(2000, 1);
        picker.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picked strings with hyphens, so 2000, 1 and 15 give 2000-1-15; the
                // label shows the age derived from that string.
                String birthday = year + "-" + month + "-" + day;
                mBinding.ageView.setText(User.getAge(birthday));
                saveAge(birthday);
            }
        });
        picker.show();
    }

    public void editEmotion() {
        new BottomDialog.BottomDialogFactory(this)
                .createBuilder(R.menu.emotion)
                .setTheme(R.style.BottomViewWhiteMask)
                .setOnItemClickListener(id -> {
                    // Any item other than the three listed leaves the status UNKNOWN.
                    MaritalStatus marital = MaritalStatus.UNKNOWN;
                    if (id == R.id.emotion_1) {
                        marital = MaritalStatus.SINGLE;
                    } else if (id == R.id.emotion_2) {
                        marital = MaritalStatus.MARRIED;
                    } else if (id == R.id.emotion_3) {
                        marital = MaritalStatus.MARRIEDWITHCHILD;
                    }
                    mBinding.emotionView.setText(marital.getLabel());
                    saveEmotion(marital);
                })
                .show();
    }

    public void editJob() {
        new BottomDialog.BottomDialogFactory(this)
                .createBuilder(R.menu.job)
                .setTheme(R.style.BottomViewWhiteMask)
                .setOnItemClickListener(id -> {
                    // Items not matched below fall back to the other job label.
                    String job = getString(R.string.job_other);
                    if (id == R.id.job_1) {
                        job = getString(R.string.job_student);
                    } else if (id == R.id.job_2) {
                        job = getString(R.string.job_worker);
                    } else if (id == R.id.job_3) {
                        job = getString(R.string.job_freelance_work);
                    } else if (id == R.id.job_4) {
                        job = getString(R.string.job_devoted_housewife);
                    } else if (id == R.id.job_5) {
                        job = getString(R.string.job_sales);
                    } else if (id == R.id.job_6) {
                        job = getString(R.string.job_blue_collar);
                    } else if (id == R.id.job_7) {
                        job = getString(R.string.job_boss);
                    } else if (id == R.id.job_8) {
                        job = getString(R.string.job_teach);
                    } else if (id == R.id.job_9) {
                        job = getString(R.string.job_civil_servant);
                    } else if (id == R.id.job_10) {
                        job = getString(R.string.job_other);
                    }
                    mBinding.jobView.setText(job);
                    saveJob(job);
                })
                .show();
    }

    public void openAddressManager() {
        AddressManagerActivity.start(this);
    }

    private void saveNickname(String nickname) {
        // Only the label and session copy change here; the server rename happens inside
        // InfoEditActivity before it returns.
        mBinding.nicknameView.setText(nickname);
        UserSession.getUser().nickname = nickname;
    }

    private void saveGender(final Gender gender) {
        // Only the gender slot is filled and the rest are null; on success the returned user gets
        // the chosen gender value.
        presenter.updateProfile(null, null, gender.getValue(), null, null, null, null,
                null, getString(R.string.profile_edit_gender_fail), new ResponseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        user.gender = gender.getValue();
                    }
                });
    }

    private void saveCity(final int city) {
        // The city id goes in the eighth slot, and the returned user's city is set on success.
        presenter.updateProfile(null, null, null, null, null, null, null, city,
                getString(R.string.profile_edit_location_fail), new ResponseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        user.city = city;
                    }
                });
    }

    private void saveDescription(final String description) {
        // The description goes in the seventh slot, and the returned user's description is set on
        // success.
        presenter.updateProfile(null, null, null, null, null, null, description, null,
                getString(R.string.profile_edit_introduction_fail), new ResponseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        user.description = description;
                    }
                });
    }

    private void saveAge(final String age) {
        // The birthday string is sent in the birth slot as year-month-day.
        presenter.updateProfile(null, null, null, null, null, age, null, null,
                getString(R.string.profile_edit_age_fail), new ResponseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                    }
                });
    }

    public void saveEmotion(final MaritalStatus maritalStatus) {
        // The marital value goes in the fifth slot, and the returned user's emotion is set on
        // success.
        presenter.updateProfile(null, null, null, null, maritalStatus.getValue(), null, null,
                null, getString(R.string.profile_edit_love_and_marriage_fail), new ResponseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        user.emotion = maritalStatus.getValue();
                    }
                });
    }

    private void saveJob(final String job) {
        // Sets the label here as well, since the same method also serves a job text returned
        // through onActivityResult.
        mBinding.jobView.setText(job);
        presenter.updateProfile(null, null, null, job, null,
                null, null, null, getString(R.string.profile_edit_job_fail), new ResponseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        user.profession = job;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, both for the avatar picker and for text edits.
        if (resultCode == RESULT_OK) {
            if (avatarPicker != null) {
                // The avatar picker sees every OK result before the switch, so its own request
                // codes must differ from those used here.
                avatarPicker.onActivityResult(requestCode, resultCode, data);
            }
            switch (requestCode) {
                case REQUEST_NICKNAME:
                    // The edited text comes from the result intent under
                    // InfoEditActivity.RESULT_KEY.
                    saveNickname(data.getStringExtra(InfoEditActivity.RESULT_KEY));
                    break;

                case REQUEST_DESCRIPTION:
                    saveDescription(data.getStringExtra(InfoEditActivity.RESULT_KEY));
                    break;

                case REQUEST_JOB:
                    saveJob(data.getStringExtra(InfoEditActivity.RESULT_KEY));
                    break;

                default:
                    break;
            }
        }
    }


}
