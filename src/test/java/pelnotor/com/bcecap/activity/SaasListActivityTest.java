package pelnotor.com.bcecap.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** a new work order is taken in, listed, opened and settled by WeChat. */
public class SaasListActivityTest extends AppCase {

    @Test
    public void takeInAndSettleAWorkOrder() throws Exception {
        logIn();
        final SaasListActivity list = open(SaasListActivity.class, new Intent());
        final RecyclerView rv = list.findViewById(R.id.saas_list_saas);
        click(list, R.id.listtime_all);
        // Under the "all" filter the seeded data holds two work orders; the later tests count on
        // that number.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);

        click(list, R.id.saas_list_jieche);
        SaasSubmitActivity submit = open(SaasSubmitActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) submit.findViewById(R.id.saas_vin)).setText("LSVAM4187C2184832");
        ((EditText) submit.findViewById(R.id.saas_cph)).setText("粤A88888");
        click(submit, R.id.saas_sure);
        // A missing contact name is reported before anything is sent, so the toast can be read at
        // once.
        assertEquals("请填写送修人姓名", toast());
        ((EditText) submit.findViewById(R.id.saas_name)).setText("赵先生");
        ((EditText) submit.findViewById(R.id.saas_phone)).setText("13700000000");
        click(submit, R.id.saas_sure);
        // After the submit the list reloads, and the wait ends only once it holds one row;
        // position 0 is then taken as the new order.
        waitUntil(() -> "提交成功".equals(toast()) && rv.getAdapter().getItemCount() == 1);
        Map<String, Object> order = standIn.store().find("saasOrders", "ContactName", "赵先生");
        assertEquals("粤A88888", order.get("PlateNo"));
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        final SaasDetailActivity detail = open(SaasDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitUntil(() -> "赵先生".equals(((TextView) detail.findViewById(R.id.saas_name)).getText().toString()));
        click(detail, R.id.saas_sure);
        SaasBalanceActivity balance = open(SaasBalanceActivity.class, shadowOf(detail).getNextStartedActivity());
        click(balance, R.id.saas_balance_account);
        // The settlement choices appear in a pop-up window, so they are found through the
        // application's latest pop-up rather than the activity's views.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pop.findViewById(R.id.saas_ll_wx));
        tap(pop.findViewById(R.id.saas_sure));
        // Waits for the confirmation pop-up that follows settlement; its close control only exists
        // once the server has accepted the payment.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.saas_balance_sure_close) != null);
        assertEquals("已结算", order.get("State"));
        assertEquals("微信", order.get("SettlementWay"));
    }

    @Test
    public void switchingToAnEmptyFilterEmptiesTheList() throws Exception {
        logIn();
        final SaasListActivity list = open(SaasListActivity.class, new Intent());
        final RecyclerView rv = list.findViewById(R.id.saas_list_saas);
        click(list, R.id.listtime_all);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // No seeded order falls in the last two days, so the list empties and the empty-state view
        // shows.
        click(list, R.id.listtime_twoday);
        waitUntil(() -> list.findViewById(R.id.menu_bg_kong).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void saasFailuresShowTheirMessage() throws Exception {
        logIn();
        // Changing the stored password makes the list screen's own log-in fail, so no orders are
        // loaded.
        standIn.store().find("saasUsers", "userAccount", "13000000000").put("password", "changed");
        SaasListActivity list = open(SaasListActivity.class, new Intent());
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.saas_list_saas)).getAdapter().getItemCount());

        SaasSubmitActivity submit = open(SaasSubmitActivity.class, new Intent().putExtra("token", "stale-token"));
        ((EditText) submit.findViewById(R.id.saas_vin)).setText("LSVAM4187C2184832");
        ((EditText) submit.findViewById(R.id.saas_name)).setText("赵先生");
        ((EditText) submit.findViewById(R.id.saas_phone)).setText("13700000000");
        click(submit, R.id.saas_sure);
        waitUntil(() -> "token无效，请重新登录".equals(toast()));
        assertEquals(2, standIn.store().list("saasOrders").size());
    }

    @Test
    public void submitShowsMessageWhenNetworkFails() throws Exception {
        SaasSubmitActivity submit = openSubmit();
        ((EditText) submit.findViewById(R.id.saas_vin)).setText("LSVAM4187C2184832");
        ((EditText) submit.findViewById(R.id.saas_name)).setText("赵先生");
        ((EditText) submit.findViewById(R.id.saas_phone)).setText("13700000000");
        standIn.stop();
        click(submit, R.id.saas_sure);
        waitForNetworkFailure();
    }

    @Test
    public void photoUploadsShowMessageWhenNetworkFails() throws Exception {
        SaasSubmitActivity submit = openSubmit();
        File photo = photo("car");
        standIn.stop();
        click(submit, R.id.img_jieche);
        // The upload starts as soon as the photo is picked, and the stopped server makes it fail.
        pick(photo);
        waitForNetworkFailure();

        // Cleared so the second wait cannot be satisfied by the toast left from the first failure.
        ShadowToast.reset();
        RecyclerView rv = submit.findViewById(R.id.saas_submit_rv);
        // The first cell of the photo grid is the one that adds a part photo, the second upload
        // path.
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.show_img));
        pick(photo);
        waitForNetworkFailure();
    }

    @Test
    public void refusedPhotoUploadClosesTheDialog() throws Exception {
        logIn();
        SaasSubmitActivity submit = open(SaasSubmitActivity.class, new Intent().putExtra("token", "stale-token"));
        File photo = photo("part");
        RecyclerView rv = submit.findViewById(R.id.saas_submit_rv);
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.show_img));
        pick(photo);
        waitUntil(() -> !submit.picturedialog.isShowing());
        assertEquals(0, submit.imgFileNameList.size());
    }

    @Test
    public void leavingBeforeTheLicenceIsReadDoesNotCrash() throws Exception {
        logIn();
        standIn.store().find("vins", "vin", "LSVAM4187C2184832").put("vin", ".JPG"); // any photo reads as this car's licence
        String token = (String) standIn.store().find("saasUsers", "userAccount", "13000000000").get("token");
        ActivityController<SaasSubmitActivity> submit =
                Robolectric.buildActivity(SaasSubmitActivity.class, new Intent().putExtra("token", token)).setup();
        File photo = photo("car");
        click(submit.get(), R.id.img_jieche);
        synchronized (standIn.store()) { // the stand-in answers once the user has gone back
            pick(photo);
            submit.get().onBackPressed();
        }
        // Torn down before settle, so the licence answer arrives only after the screen is
        // destroyed and must leave the VIN field untouched.
        submit.pause().stop().destroy();
        settle();
        assertEquals("", ((EditText) submit.get().findViewById(R.id.saas_vin)).getText().toString());
    }

    @Test
    public void aRecognitionResultOfFewerThanNineItemsDoesNotCrash() throws Exception {
        logIn();
        SaasSubmitActivity submit = open(SaasSubmitActivity.class, new Intent().putExtra("token", "stale-token"));
        // The cardsinfo items hold only two entries; the screen must tolerate the short list and
        // leave the plate field empty.
        submit.onActivityResult(SaasSubmitActivity.GET_VIN_FROM_CAMERA, Activity.RESULT_OK, new Intent().putExtra("result",
                "{\"message\":{\"value\":\"识别完成\"},\"cardsinfo\":[{\"items\":[{\"content\":\"\"},{\"content\":\"粤A12345\"}]}]}"));
        settle();
        assertEquals("", text(submit, R.id.saas_cph));
    }

    /**
     * Reaches the intake form the same way a user does, so the token the list passes along is a
     * valid one.
     */
    private static SaasSubmitActivity openSubmit() throws Exception {
        logIn();
        final SaasListActivity list = open(SaasListActivity.class, new Intent());
        final RecyclerView rv = list.findViewById(R.id.saas_list_saas);
        click(list, R.id.listtime_all);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        click(list, R.id.saas_list_jieche);
        return open(SaasSubmitActivity.class, shadowOf(list).getNextStartedActivity());
    }
}
