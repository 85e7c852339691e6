/*
 * Declares the Retrofit endpoints the reservation screens call: sport types, the venue booking
 * calendar and time lists, booking submission, car and traveller reservations, entry times,
 * notices and an account-pay check. Each method POSTs its request object as the body to a path
 * relative to the Retrofit base URL and returns an RxJava Observable of a BaseModel wrapping the
 * payload. Callers compose RxHelper.applySchedulers() and subscribe an RxSubscribe typed on the
 * inner payload, as NoticeActivity does with getNoticeReservation.
 */
package com.belratro.ui.reservation;

import com.belratro.net.model.BaseModel;
import com.belratro.ui.reservation.model.AllowAccountPayReposn;
import com.belratro.ui.reservation.model.AllowAccountPayRequest;
import com.belratro.ui.reservation.model.BillIdBean;
import com.belratro.ui.reservation.model.BookingInfo;
import com.belratro.ui.reservation.model.CarReservation;
import com.belratro.ui.reservation.model.NoticRequest;
import com.belratro.ui.reservation.model.PersonReservation;
import com.belratro.ui.reservation.model.RequestVenueBooking;
import com.belratro.ui.reservation.model.ReservationInfo;
import com.belratro.ui.reservation.model.ReservationTime;
import com.belratro.ui.reservation.model.Sport;
import com.belratro.ui.reservation.model.SportTypeRequest;
import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;
import com.belratro.ui.reservation.model.VenueBookingDateRequest;
import com.belratro.ui.reservation.model.VenueBookingList;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * No request is sent until the returned Observable is subscribed. The two mobvenue booking list
 * calls share RequestVenueBooking, and getReservationTime shares NoticRequest with the two notice
 * calls.
 */
public interface ReservationApiServer {

    /**
     * 获取运动种类列表
     */
    @POST("mobvenue/sportTypeslist")
    Observable<BaseModel<List<Sport>>> sportTypeslist(@Body SportTypeRequest request);

    /**
     * 获取场馆运动种类预约日历列表
     */
    @POST("mobvenue/venueBookingDatelist")
    Observable<BaseModel<List<VenueBookingDateRequest>>> venueBookingDatelist(@Body RequestVenueBooking request);

    /**
     * 获取预约时间
     */
    @POST("mobvenue/venueBookinglist")
    Observable<BaseModel<List<VenueBookingList>>> venueBookinglist(@Body RequestVenueBooking request);

    /**
     * 提交预约
     */
    @POST("mobvenue/submitVenueBooking")
    Observable<BaseModel<BookingInfo>> submitVenueBooking(@Body SubmitVenueBookingRequest request);

    /**
     * 车辆预约
     */
    @POST("mobReservation/submitReservationByCar")
    Observable<BaseModel<BillIdBean>> submitReservationByCar(@Body CarReservation request);

    /**
     * 出行人预约
     */
    @POST("mobReservation/submitReservationByPerson")
    Observable<BaseModel<BillIdBean>> submitReservationByPerson(@Body PersonReservation request);


    /**
     * 获取预约入场时间
     */
    @POST("mobReservation/getReservationTime")
    Observable<BaseModel<List<ReservationTime>>> getReservationTime(@Body NoticRequest request);

    /**
     * 获取公告列表
     */
    @POST("mobReservation/getNoticeReservation")
    Observable<BaseModel<List<ReservationInfo>>> getNoticeReservation(@Body NoticRequest request);

    /**
     * Takes the same NoticRequest and yields the same List<ReservationInfo> payload as
     * getNoticeReservation, but from the getTotalNoticeReservation path.
     */
    @POST("mobReservation/getTotalNoticeReservation")
    Observable<BaseModel<List<ReservationInfo>>> getTotalNoticeReservation(@Body NoticRequest request);

    /**
     * 判断是否可以挂账
     * @param request 是否能挂账请求参数
     */
    @POST("mobvenue/allowAccountPay")
    Observable<BaseModel<AllowAccountPayReposn>> allowAccountPay(@Body AllowAccountPayRequest request);

}
