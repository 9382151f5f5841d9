package userdata;

import app.contracts2.Customer;
import app.contracts2.UserContracts;

import io.reactivex.Single;

import java.util.Optional;

/**
 * The logged-in user's data as the permission code reads it: the user's contracts, empty when no
 * user data is loaded, and the customer of them.
 */
public interface UserRepository {

    Single<Optional<UserContracts>> getUser();

    Optional<Customer> getCustomer();
}
