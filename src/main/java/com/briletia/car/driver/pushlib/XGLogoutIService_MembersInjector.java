/*
 * Assigns a UserRepository to the package-private field of an XGLogoutIService. injectMembers asks
 * the provider for the value, while the static injectUserRepository takes it as an argument;
 * DaggerCompancte calls the static form directly.
 */
package com.briletia.car.driver.pushlib;

import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XGLogoutIService_MembersInjector implements MembersInjector<XGLogoutIService> {
    private final Provider<UserRepository> provider;

    public XGLogoutIService_MembersInjector(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static MembersInjector<XGLogoutIService> create(Provider<UserRepository> provider) {
        return new XGLogoutIService_MembersInjector(provider);
    }

    @Override
    public void injectMembers(XGLogoutIService instance) {
        injectUserRepository(instance, provider.get());
    }

    public static void injectUserRepository(XGLogoutIService instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
