/*
 * Binds the home-screen layout to typed fields. inflate builds R.layout.fragment_home or bind
 * takes an existing root; bind then looks up 39 child views one id at a time and passes them, with
 * the root, to a private constructor. Control runs from inflate to bind to the constructor, so a
 * caller never holds an instance with an absent view. Lookups stop at the first missing id, and
 * its resource name goes into a NullPointerException, so no partial binding is ever returned. The
 * class keeps no static state, so each bind call starts its lookups afresh.
 */
package com.brivirel.exomile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brivirel.exomile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child views are public final so callers read them directly. Each is set once in the
   * constructor to a view found under rootView, and none is null once bind returns.
   */
  @NonNull
  public final MaterialButton acceptBtn;

  @NonNull
  public final TextView amountRequested;

  @NonNull
  public final LinearLayout arriveServiceProvider;

  @NonNull
  public final MaterialButton callBtn;

  @NonNull
  public final MaterialButton callTarget;

  @NonNull
  public final TextView deliveryFees;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final TextView driverCar;

  /**
   * driverDetails and serviceProviderDetails are ConstraintLayout containers found among the
   * children. They are separate from rootView, which the cast in bind also requires to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout driverDetails;

  @NonNull
  public final TextView driverName;

  /**
   * driverPp is typed as CircleImageView from the de.hdodenhof library. If the layout put a
   * different view class at driver_pp, assigning the lookup result here in bind would fail with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView driverPp;

  @NonNull
  public final LinearLayout endOrder;

  @NonNull
  public final MaterialButton endOrderBtn;

  @NonNull
  public final TextView expectedTime;

  @NonNull
  public final MaterialButton goBtn;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout newDeliveryRequest;

  @NonNull
  public final LinearLayout noDeliveryRequests;

  @NonNull
  public final MaterialButton openMapBtn;

  @NonNull
  public final MaterialButton orderDeliveredBtn;

  @NonNull
  public final MaterialButton orderPickedBtn;

  @NonNull
  public final TextView orderRequestedAmount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView region;

  @NonNull
  public final MaterialButton rejectBtn;

  @NonNull
  public final ConstraintLayout serviceProviderDetails;

  @NonNull
  public final ImageView serviceProviderImg;

  @NonNull
  public final TextView serviceProviderName;

  @NonNull
  public final TextView serviceProviderPhone;

  @NonNull
  public final LinearLayout targetDetails;

  @NonNull
  public final TextView targetName;

  /**
   * target_name2 and target_phone_number2 are ids distinct from target_name and
   * target_phone_number, so the layout needs all four for bind to succeed.
   */
  @NonNull
  public final TextView targetName2;

  @NonNull
  public final TextView targetPhoneNumber;

  @NonNull
  public final TextView targetPhoneNumber2;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView validTill;

  @NonNull
  public final MaterialButton whatsappTarget;

  /**
   * Only bind calls this constructor, passing the root and the 39 children in field order. It
   * copies the references without checks and relies on bind having already rejected any null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptBtn, @NonNull TextView amountRequested,
      @NonNull LinearLayout arriveServiceProvider, @NonNull MaterialButton callBtn,
      @NonNull MaterialButton callTarget, @NonNull TextView deliveryFees,
      @NonNull ImageView doneImage, @NonNull TextView driverCar,
      @NonNull ConstraintLayout driverDetails, @NonNull TextView driverName,
      @NonNull CircleImageView driverPp, @NonNull LinearLayout endOrder,
      @NonNull MaterialButton endOrderBtn, @NonNull TextView expectedTime,
      @NonNull MaterialButton goBtn, @NonNull LinearLayout layout, @NonNull TextView location,
      @NonNull LinearLayout newDeliveryRequest, @NonNull LinearLayout noDeliveryRequests,
      @NonNull MaterialButton openMapBtn, @NonNull MaterialButton orderDeliveredBtn,
      @NonNull MaterialButton orderPickedBtn, @NonNull TextView orderRequestedAmount,
      @NonNull ProgressBar progressBar, @NonNull TextView region, @NonNull MaterialButton rejectBtn,
      @NonNull ConstraintLayout serviceProviderDetails, @NonNull ImageView serviceProviderImg,
      @NonNull TextView serviceProviderName, @NonNull TextView serviceProviderPhone,
      @NonNull LinearLayout targetDetails, @NonNull TextView targetName,
      @NonNull TextView targetName2, @NonNull TextView targetPhoneNumber,
      @NonNull TextView targetPhoneNumber2, @NonNull TextView total,
      @NonNull TextView totalDistance, @NonNull TextView validTill,
      @NonNull MaterialButton whatsappTarget) {
    // All fields are final, so these assignments are the only writes they ever get.
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.amountRequested = amountRequested;
    this.arriveServiceProvider = arriveServiceProvider;
    this.callBtn = callBtn;
    this.callTarget = callTarget;
    this.deliveryFees = deliveryFees;
    this.doneImage = doneImage;
    this.driverCar = driverCar;
    this.driverDetails = driverDetails;
    this.driverName = driverName;
    this.driverPp = driverPp;
    this.endOrder = endOrder;
    this.endOrderBtn = endOrderBtn;
    this.expectedTime = expectedTime;
    this.goBtn = goBtn;
    this.layout = layout;
    this.location = location;
    this.newDeliveryRequest = newDeliveryRequest;
    this.noDeliveryRequests = noDeliveryRequests;
    this.openMapBtn = openMapBtn;
    this.orderDeliveredBtn = orderDeliveredBtn;
    this.orderPickedBtn = orderPickedBtn;
    this.orderRequestedAmount = orderRequestedAmount;
    this.progressBar = progressBar;
    this.region = region;
    this.rejectBtn = rejectBtn;
    this.serviceProviderDetails = serviceProviderDetails;
    this.serviceProviderImg = serviceProviderImg;
    this.serviceProviderName = serviceProviderName;
    this.serviceProviderPhone = serviceProviderPhone;
    this.targetDetails = targetDetails;
    this.targetName = targetName;
    this.targetName2 = targetName2;
    this.targetPhoneNumber = targetPhoneNumber;
    this.targetPhoneNumber2 = targetPhoneNumber2;
    this.total = total;
    this.totalDistance = totalDistance;
    this.validTill = validTill;
    this.whatsappTarget = whatsappTarget;
  }

  /**
   * Returns the same root object that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * Callers that need those use the three-argument overload.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view. With true the inflater would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The inflater can still use parent to build layout params even though it does not attach. The
    // attach then happens before bind, so binding sees the view already in place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from fragment_home and is the only place where the child
   * views are looked up.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still holding the failing id, instead of repeating the throw 39 times.
    missingId: {
      // Each step sets id before its lookup so that a break names the view just searched for. For
      // example, if accept_btn through call_btn are found but call_target is not, id equals
      // R.id.call_target when control leaves the block.
      id = R.id.accept_btn;
      // findChildViewById searches under rootView for the id, and its result type comes from the
      // declared local. Each local's type must therefore match the view class used in the layout.
      MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.amount_requested;
      TextView amountRequested = ViewBindings.findChildViewById(rootView, id);
      if (amountRequested == null) {
        break missingId;
      }

      id = R.id.arrive_service_provider;
      LinearLayout arriveServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (arriveServiceProvider == null) {
        break missingId;
      }

      id = R.id.call_btn;
      MaterialButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.call_target;
      MaterialButton callTarget = ViewBindings.findChildViewById(rootView, id);
      if (callTarget == null) {
        break missingId;
      }

      id = R.id.delivery_fees;
      TextView deliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFees == null) {
        break missingId;
      }

      id = R.id.done_image;
      ImageView doneImage = ViewBindings.findChildViewById(rootView, id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.driver_car;
      TextView driverCar = ViewBindings.findChildViewById(rootView, id);
      if (driverCar == null) {
        break missingId;
      }

      id = R.id.driver_details;
      ConstraintLayout driverDetails = ViewBindings.findChildViewById(rootView, id);
      if (driverDetails == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_pp;
      CircleImageView driverPp = ViewBindings.findChildViewById(rootView, id);
      if (driverPp == null) {
        break missingId;
      }

      id = R.id.end_order;
      LinearLayout endOrder = ViewBindings.findChildViewById(rootView, id);
      if (endOrder == null) {
        break missingId;
      }

      id = R.id.end_order_btn;
      MaterialButton endOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (endOrderBtn == null) {
        break missingId;
      }

      id = R.id.expected_time;
      TextView expectedTime = ViewBindings.findChildViewById(rootView, id);
      if (expectedTime == null) {
        break missingId;
      }

      id = R.id.go_btn;
      MaterialButton goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.new_delivery_request;
      LinearLayout newDeliveryRequest = ViewBindings.findChildViewById(rootView, id);
      if (newDeliveryRequest == null) {
        break missingId;
      }

      id = R.id.no_delivery_requests;
      LinearLayout noDeliveryRequests = ViewBindings.findChildViewById(rootView, id);
      if (noDeliveryRequests == null) {
        break missingId;
      }

      id = R.id.open_map_btn;
      MaterialButton openMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (openMapBtn == null) {
        break missingId;
      }

      id = R.id.order_delivered_btn;
      MaterialButton orderDeliveredBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveredBtn == null) {
        break missingId;
      }

      id = R.id.order_picked_btn;
      MaterialButton orderPickedBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderPickedBtn == null) {
        break missingId;
      }

      id = R.id.order_requested_amount;
      TextView orderRequestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderRequestedAmount == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, and that order decides which id gets reported. With
      // both region and valid_till absent, only region appears in the message, because the break
      // comes before valid_till is searched.
      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      MaterialButton rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.service_provider_details;
      ConstraintLayout serviceProviderDetails = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderDetails == null) {
        break missingId;
      }

      id = R.id.service_provider_img;
      ImageView serviceProviderImg = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderImg == null) {
        break missingId;
      }

      id = R.id.service_provider_name;
      TextView serviceProviderName = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderName == null) {
        break missingId;
      }

      id = R.id.service_provider_phone;
      TextView serviceProviderPhone = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderPhone == null) {
        break missingId;
      }

      id = R.id.target_details;
      LinearLayout targetDetails = ViewBindings.findChildViewById(rootView, id);
      if (targetDetails == null) {
        break missingId;
      }

      id = R.id.target_name;
      TextView targetName = ViewBindings.findChildViewById(rootView, id);
      if (targetName == null) {
        break missingId;
      }

      id = R.id.target_name2;
      TextView targetName2 = ViewBindings.findChildViewById(rootView, id);
      if (targetName2 == null) {
        break missingId;
      }

      id = R.id.target_phone_number;
      TextView targetPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (targetPhoneNumber == null) {
        break missingId;
      }

      id = R.id.target_phone_number2;
      TextView targetPhoneNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (targetPhoneNumber2 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_distance;
      TextView totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.valid_till;
      TextView validTill = ViewBindings.findChildViewById(rootView, id);
      if (validTill == null) {
        break missingId;
      }

      id = R.id.whatsapp_target;
      MaterialButton whatsappTarget = ViewBindings.findChildViewById(rootView, id);
      if (whatsappTarget == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, and that happens after the lookups rather than before them.
      return new FragmentHomeBinding((ConstraintLayout) rootView, acceptBtn, amountRequested,
          arriveServiceProvider, callBtn, callTarget, deliveryFees, doneImage, driverCar,
          driverDetails, driverName, driverPp, endOrder, endOrderBtn, expectedTime, goBtn, layout,
          location, newDeliveryRequest, noDeliveryRequests, openMapBtn, orderDeliveredBtn,
          orderPickedBtn, orderRequestedAmount, progressBar, region, rejectBtn,
          serviceProviderDetails, serviceProviderImg, serviceProviderName, serviceProviderPhone,
          targetDetails, targetName, targetName2, targetPhoneNumber, targetPhoneNumber2, total,
          totalDistance, validTill, whatsappTarget);
    }
    // Gives the full "package:type/entry" form, for example "com.brivirel.exomile:id/accept_btn"
    // when accept_btn is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first absent view only. Ids after it are never
    // checked, so fixing one missing view can reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
