/*
 * Drives the app's address screens against a test server. manager() logs in and goes through home,
 * the mine page and the profile page to AddressManagerActivity. The main test adds two addresses
 * through the edit form, edits one, moves the default between rows and deletes one, reading both
 * the list adapter and the server after each step. The other test saves the form one field at a
 * time and checks that each missing or malformed field gets its own dialog and that nothing
 * reaches the server.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityAddressEditBinding;
import com.quarorel.claw.ui.address.AddressEditAdapter;
import com.quarorel.claw.ui.address.AddressManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import jobs.browsing.Play;
import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/**
 * ServerRunner runs the test against the server, and ShadowAfdSocket stands in for the app's
 * socket.
 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("addressesAreAddedEditedMadeDefaultAndDeletedOnTheServer")
public class AddressJobTest {

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeletedOnTheServer() throws Exception {
        Activity manager = manager();
        RecyclerView list = manager.findViewById(R.id.address_list);
        AddressEditAdapter adapter = (AddressEditAdapter) list.getAdapter();

        // add picks the first province, city and district, which is why both saved rows read 北京市 /
        // 东城区.
        add(manager, "张三", "13800001111", "海淀路18号院");
        add(manager, "李四", "13900002222", "中关村大街1号");
        AppDriver.until(() -> adapter.getData().size() == 2);
        JsonArray saved = Ui.server("user/address/list").getAsJsonArray("list");
        assertEquals(2, saved.size());
        assertEquals("北京市", saved.get(0).getAsJsonObject().get("province").getAsString());
        assertEquals("东城区", saved.get(0).getAsJsonObject().get("district").getAsString());
        // The whole address joins province, city, district and detail; row 1 is the second address
        // added.
        assertEquals("北京市北京市东城区中关村大街1号", adapter.getItem(1).getWholeAddress());

        // 编辑第一条：表单带着原来的内容，改详细地址后保存
        Ui.tap(list, 0, R.id.edit_tv);
        // The intent is kept so that returnResult can send the edit screen's result back to the
        // manager.
        Intent opened = shadowOf(manager).peekNextStartedActivity();
        ActivityController<? extends Activity> edit = Ui.next(manager);
        ActivityAddressEditBinding form = Ui.binding(edit.get());
        // In this binding addressEdit holds the recipient's name and nameEdit the street detail,
        // as the hint check in the validation test also shows.
        assertEquals("张三", form.addressEdit.getText().toString());
        form.nameEdit.setText("海淀路20号院");
        Ui.save(edit.get());
        AppDriver.until(() -> edit.get().isFinishing());
        Ui.returnResult(manager, opened, edit.get());
        assertEquals("海淀路20号院", adapter.getItem(0).getAddress());

        // 点勾选框先设第一条、再设第二条为默认，勾选框跟着换；再删掉第一条
        Ui.tap(list, 0, R.id.default_check_cb);
        // Each default change goes to the server, so the test waits for the adapter to reflect it.
        AppDriver.until(() -> adapter.getItem(0).isDefault());
        Ui.tap(list, 1, R.id.default_check_cb);
        AppDriver.until(() -> adapter.getItem(1).isDefault());
        // Making row 1 the default clears row 0 in both the data and its check box.
        assertFalse(adapter.getItem(0).isDefault());
        assertFalse(box(list, 0).isChecked());
        assertTrue(box(list, 1).isChecked());
        // 每行读得出勾选框的字、编辑和删除
        assertEquals(Arrays.asList("李四", "13900002222", "北京市北京市东城区中关村大街1号", "设为默认地址", "编辑", "删除"),
                Play.texts(list.getLayoutManager().findViewByPosition(1)));
        assertEquals("李四", Ui.server("user/address/default").get("name").getAsString());
        // Deleting row 0 removes 张三; 李四 remains, with isDefault 1 on the server.
        Ui.tap(list, 0, R.id.delete_tv);
        AppDriver.until(() -> adapter.getData().size() == 1);
        saved = Ui.server("user/address/list").getAsJsonArray("list");
        assertEquals(1, saved.size());
        JsonObject left = saved.get(0).getAsJsonObject();
        assertEquals("李四", left.get("name").getAsString());
        assertEquals(1, left.get("isDefault").getAsInt());
    }

    @Test
    public void anEmptyOrWrongFieldIsRefusedWithTheAppsMessageAndNothingIsSent() throws Exception {
        Activity manager = manager();
        // title_text is the "+" that opens an empty edit form.
        Ui.clickToOpen(manager, manager.findViewById(R.id.title_text));
        Activity edit = Ui.next(manager).get();
        ActivityAddressEditBinding form = Ui.binding(edit);
        // 每个空格子的提示说出它要填的是什么
        assertEquals("请输入收货人姓名|请输入手机号码|请选择所在地区|请输入详细地址（不少于5个字）|设为默认地址",
                String.join("|", form.addressEdit.getHint(), form.phoneEdit.getHint(), form.saveText.getHint(), form.nameEdit.getHint(), form.defaultCheckBox.getText()));

        Ui.save(edit);
        assertTrue(Ui.dialogSays("请输入收货人姓名"));
        Ui.press("确定");   // 看过提示，关掉它再改
        form.addressEdit.setText("张三");
        Ui.save(edit);
        assertTrue(Ui.dialogSays("请输入手机号码"));
        Ui.press("确定");
        // A 7-digit number is not empty but is rejected as wrong.
        form.phoneEdit.setText("1380000");
        Ui.save(edit);
        assertTrue(Ui.dialogSays("请输入正确的手机号码"));
        Ui.press("确定");
        form.phoneEdit.setText("13800001111");
        Ui.save(edit);
        assertTrue(Ui.dialogSays("请选择所在地区"));
        Ui.press("确定");
        Ui.pickRegion(form);
        // "1号" is two characters, below the five-character minimum.
        form.nameEdit.setText("1号");
        Ui.save(edit);
        assertTrue(Ui.dialogSays("请输入详细地址（不少于5个字）"));
        // The form stays open and the server still holds no address, so no invalid save was sent.
        assertFalse(edit.isFinishing());
        assertEquals(0, Ui.server("user/address/list").getAsJsonArray("list").size());
    }

    /** 从头登录，过了新用户的首页弹框，经首页的头像、我的页的名字、资料页的收货地址进地址管理（各点一下：有的入口不防连点） */
    private static Activity manager() throws Exception {
        // Each call starts from a fresh login.
        Activity home = AppDriver.login().get();
        Ui.dismissHomeDialogs(home);
        Ui.touch(home.findViewById(R.id.ic_home_back_iv));
        Activity mine = Ui.next(home).get();
        Ui.touch(mine.findViewById(R.id.ll_profile_name_root));
        Activity profile = Ui.next(mine).get();
        Ui.scrollToTouch(Play.clickable(profile.getWindow().getDecorView(), "收货地址"));
        Activity manager = Ui.next(profile).get();
        assertEquals(AddressManagerActivity.class, manager.getClass());
        return manager;
    }

    /** 列表第 position 行的默认勾选框 */
    private static CheckBox box(RecyclerView list, int position) {
        // findViewByPosition returns only rows that are laid out, so the row must be on screen.
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.default_check_cb);
    }

    /** 在地址管理页点“+”，填好表单、在滚轮里选第一个省市区，保存后把结果交回 */
    private static void add(Activity manager, String name, String phone, String detail) throws Exception {
        Ui.clickToOpen(manager, manager.findViewById(R.id.title_text));
        // The started intent is read before the edit screen is taken over, so its result can be
        // routed back.
        Intent opened = shadowOf(manager).peekNextStartedActivity();
        Activity edit = Ui.next(manager).get();
        Ui.fillAddress(edit, name, phone, detail);
        Ui.returnResult(manager, opened, edit);
    }
}
