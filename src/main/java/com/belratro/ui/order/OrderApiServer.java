/*
 * Declares the Retrofit endpoints for bills. Each call POSTs a request body and yields an RxJava
 * Observable of a BaseModel wrapper, which callers compose with schedulers and then subscribe to.
 */
package com.belratro.ui.order;

import com.belratro.net.model.BaseModel;
import com.belratro.ui.order.model.BillIdRequest;
import com.belratro.ui.order.model.BillRequest;
import com.belratro.ui.order.model.BillStatusRequest;
import com.belratro.ui.order.model.Order;
import com.belratro.ui.order.model.OrderDetails;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderApiServer {
    @POST("mobBills/getBillList")
    Observable<BaseModel<List<Order>>> getBillList(@Body BillRequest request);
    /**
     * Overload that posts a status filter to the same list endpoint as the user-id variant above.
     */
    @POST("mobBills/getBillList")
    Observable<BaseModel<List<Order>>> getBillList(@Body BillStatusRequest request);

    @POST("mobBills/getBillDetails")
    Observable<BaseModel<OrderDetails>> getBillDetails(@Body BillIdRequest request);

    @POST("mobBills/billCancel")
    Observable<BaseModel<String>> billCancel(@Body BillIdRequest request);
}
