package app.repository2;

import app.contracts2.Customer;
import app.contracts2.UserDataRepository;

public class CustomerProviderImpl implements CustomerProvider {

    public UserDataRepository userData;

    public CustomerProviderImpl(UserDataRepository userDataRepository) { this.userData = userDataRepository; }

    @Override
    public Customer getCustomer() {
        // Returns null when getSessionOptional yields an empty Optional, so callers must check for null.
        return this.userData.getSessionOptional().orElse(null);
    }
}
