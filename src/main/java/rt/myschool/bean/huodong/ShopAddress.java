/*
 * Wraps one address string, fixed at construction and then only readable.
 */
package rt.myschool.bean.huodong;

public class ShopAddress {
    private String address;

    public ShopAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
