// Stand-in for in_app_purchase's method call handler: a billing response, with what came with it, answers
// the waiting result as given. It grants nothing.
package io.flutter.plugins.inapppurchase;

import com.android.billingclient.api.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MethodCallHandlerImpl {
    public static void a(Messages.Result result, a_2 response, String token) {
        // The response and what came with it go back as they are, where the plugin first converts
        // them into its Pigeon message objects.
        result.success(Arrays.asList(response, token));
    }

    public static void b(Messages.Result result, a_2 response, q.f_2 details) {
        result.success(Arrays.asList(response, details));
    }

    public static void c(Messages.Result result, a_2 response) {
        result.success(response);
    }

    public static void d(Messages.Result result, a_2 response) {
        result.success(response);
    }

    public static void e(Messages.Result result, a_2 response, ArrayList purchases) {
        result.success(Arrays.asList(response, purchases));
    }

    public static void f(Messages.Result result, a_2 response) {
        result.success(response);
    }

    public static void g(Messages.Result result, a_2 response, List list) {
        result.success(Arrays.asList(response, list));
    }

    public static void h(Messages.Result result, a_2 response, q.b_2 details) {
        result.success(Arrays.asList(response, details));
    }

    public static void i(MethodCallHandlerImpl handler, Messages.Result result, a_2 response, ArrayList list) {
        result.success(Arrays.asList(response, list));
    }
}
