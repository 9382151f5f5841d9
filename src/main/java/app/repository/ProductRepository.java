/*
 * Declares a single write of product information that completes with no result.
 */
package app.repository;

import servicerequest.ProductInfo;

import io.reactivex.Completable;

public interface ProductRepository {
    Completable updateProductInfo(ProductInfo meterSerial);
}
