/*
 * Passes a list through unchanged after handing it to
 * BillingRepositoryImpl.publishCurrentBillingPeriod. Both type values take the same path, so the
 * type code only tells the instances apart.
 */
package app.api;

import java.util.List;

public final class ReadingListConsumer implements io.reactivex.functions.Function {
   public final int type;
   public final BillingRepositoryImpl handler;

   public ReadingListConsumer(BillingRepositoryImpl handler, int type) {
      this.type = type;
      this.handler = handler;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.type) {
      case 0: {
         BillingRepositoryImpl handler = this.handler;
         List list = (List)input;
         // Publishing happens before the list is returned, so downstream receives the list only
         // after the billing period has been published.
         handler.publishCurrentBillingPeriod(list);
         return list;
      }
      default: {
         BillingRepositoryImpl handler = this.handler;
         List list = (List)input;
         handler.publishCurrentBillingPeriod(list);
         return list;
      }
      }
   }
}
