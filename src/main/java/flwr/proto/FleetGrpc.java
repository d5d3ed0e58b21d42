/*
 * Client and server bindings for the four unary calls of the "flwr.proto.Fleet" gRPC service:
 * CreateNode, DeleteNode, PullTaskIns and PushTaskRes. Each call's MethodDescriptor is built once,
 * on first use, and cached in a volatile static field. The async, blocking and future client
 * stubs, the server-side bindService and getServiceDescriptor all share these cached descriptors.
 * On the server, bindService wraps an AsyncService in MethodHandlers instances keyed by integer
 * ids, and invoke routes each incoming request to the matching service method. Messages travel
 * through protobuf-lite marshallers built from each message type's default instance.
 */
package flwr.proto;

/**
 * Holds only static members and nested types, and the private constructor below stops instances
 * from being made, so every entry point is reached through the class name.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class FleetGrpc {

  private FleetGrpc() {}

  /**
   * Prefix of every full method name, so CreateNode becomes "flwr.proto.Fleet/CreateNode". It is
   * also the name of the ServiceDescriptor, and client and server must agree on it for calls to
   * match.
   */
  public static final String SERVICE_NAME = "flwr.proto.Fleet";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<FleetOuterClass.CreateNodeRequest,
      FleetOuterClass.CreateNodeResponse> getCreateNodeMethod;

  /**
   * The annotation repeats the name, types and call kind, so tools can read them without running
   * the getter. The getter below builds the descriptor lazily with double-checked locking.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateNode",
      requestType = FleetOuterClass.CreateNodeRequest.class,
      responseType = FleetOuterClass.CreateNodeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<FleetOuterClass.CreateNodeRequest,
      FleetOuterClass.CreateNodeResponse> getCreateNodeMethod() {
    // The volatile field is copied into a local so the fast path reads it only once.
    io.grpc.MethodDescriptor<FleetOuterClass.CreateNodeRequest, FleetOuterClass.CreateNodeResponse> getCreateNodeMethod;
    // First check, without a lock: once the descriptor exists, every later call returns here and
    // takes no monitor.
    if ((getCreateNodeMethod = FleetGrpc.getCreateNodeMethod) == null) {
      // Locks the class object, the same monitor the other getters and getServiceDescriptor use.
      // getServiceDescriptor calls these getters while holding it, which works because Java
      // monitors are reentrant.
      synchronized (FleetGrpc.class) {
        // Second check under the lock: another thread may have built the descriptor while this one
        // waited. Without it, two different descriptor instances could be published.
        if ((getCreateNodeMethod = FleetGrpc.getCreateNodeMethod) == null) {
          // The chained assignment stores the finished descriptor in both the volatile field and
          // the local. The volatile write lets other threads see it fully built. UNARY means
          // exactly one request and one response; each default instance serves as the parser
          // prototype for its marshaller.
          FleetGrpc.getCreateNodeMethod = getCreateNodeMethod =
              io.grpc.MethodDescriptor.<FleetOuterClass.CreateNodeRequest, FleetOuterClass.CreateNodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateNode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FleetOuterClass.CreateNodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FleetOuterClass.CreateNodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the volatile field.
    return getCreateNodeMethod;
  }

  /**
   * Stays null until getDeleteNodeMethod first runs; after that it always holds the same instance.
   */
  private static volatile io.grpc.MethodDescriptor<FleetOuterClass.DeleteNodeRequest,
      FleetOuterClass.DeleteNodeResponse> getDeleteNodeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DeleteNode",
      requestType = FleetOuterClass.DeleteNodeRequest.class,
      responseType = FleetOuterClass.DeleteNodeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<FleetOuterClass.DeleteNodeRequest,
      FleetOuterClass.DeleteNodeResponse> getDeleteNodeMethod() {
    io.grpc.MethodDescriptor<FleetOuterClass.DeleteNodeRequest, FleetOuterClass.DeleteNodeResponse> getDeleteNodeMethod;
    if ((getDeleteNodeMethod = FleetGrpc.getDeleteNodeMethod) == null) {
      synchronized (FleetGrpc.class) {
        if ((getDeleteNodeMethod = FleetGrpc.getDeleteNodeMethod) == null) {
          // Same build as for CreateNode; only the message types and the name
          // "flwr.proto.Fleet/DeleteNode" differ.
          FleetGrpc.getDeleteNodeMethod = getDeleteNodeMethod =
              io.grpc.MethodDescriptor.<FleetOuterClass.DeleteNodeRequest, FleetOuterClass.DeleteNodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DeleteNode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FleetOuterClass.DeleteNodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FleetOuterClass.DeleteNodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeleteNodeMethod;
  }

  /**
   * Cached descriptor for PullTaskIns, set once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<FleetOuterClass.PullTaskInsRequest,
      FleetOuterClass.PullTaskInsResponse> getPullTaskInsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "PullTaskIns",
      requestType = FleetOuterClass.PullTaskInsRequest.class,
      responseType = FleetOuterClass.PullTaskInsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<FleetOuterClass.PullTaskInsRequest,
      FleetOuterClass.PullTaskInsResponse> getPullTaskInsMethod() {
    io.grpc.MethodDescriptor<FleetOuterClass.PullTaskInsRequest, FleetOuterClass.PullTaskInsResponse> getPullTaskInsMethod;
    if ((getPullTaskInsMethod = FleetGrpc.getPullTaskInsMethod) == null) {
      synchronized (FleetGrpc.class) {
        if ((getPullTaskInsMethod = FleetGrpc.getPullTaskInsMethod) == null) {
          // The full name comes out as "flwr.proto.Fleet/PullTaskIns"; a server finds its handler
          // by this exact string.
          FleetGrpc.getPullTaskInsMethod = getPullTaskInsMethod =
              io.grpc.MethodDescriptor.<FleetOuterClass.PullTaskInsRequest, FleetOuterClass.PullTaskInsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "PullTaskIns"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FleetOuterClass.PullTaskInsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FleetOuterClass.PullTaskInsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPullTaskInsMethod;
  }

  /**
   * Cached descriptor for PushTaskRes, set once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<FleetOuterClass.PushTaskResRequest,
      FleetOuterClass.PushTaskResResponse> getPushTaskResMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "PushTaskRes",
      requestType = FleetOuterClass.PushTaskResRequest.class,
      responseType = FleetOuterClass.PushTaskResResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<FleetOuterClass.PushTaskResRequest,
      FleetOuterClass.PushTaskResResponse> getPushTaskResMethod() {
    io.grpc.MethodDescriptor<FleetOuterClass.PushTaskResRequest, FleetOuterClass.PushTaskResResponse> getPushTaskResMethod;
    if ((getPushTaskResMethod = FleetGrpc.getPushTaskResMethod) == null) {
      synchronized (FleetGrpc.class) {
        if ((getPushTaskResMethod = FleetGrpc.getPushTaskResMethod) == null) {
          // Built with the name "flwr.proto.Fleet/PushTaskRes" and its request and response
          // marshallers.
          FleetGrpc.getPushTaskResMethod = getPushTaskResMethod =
              io.grpc.MethodDescriptor.<FleetOuterClass.PushTaskResRequest, FleetOuterClass.PushTaskResResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "PushTaskRes"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FleetOuterClass.PushTaskResRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FleetOuterClass.PushTaskResResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPushTaskResMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FleetStub newStub(io.grpc.Channel channel) {
    // The factory lets the stub base class make new stubs from a channel and options. The base
    // class reaches build through it when options change, for example on withDeadline.
    io.grpc.stub.AbstractStub.StubFactory<FleetStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FleetStub>() {
        @java.lang.Override
        public FleetStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FleetStub(channel, callOptions);
        }
      };
    // The static newStub inherited from AbstractStub calls the factory with default CallOptions.
    return FleetStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FleetBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing blocking stubs.
    io.grpc.stub.AbstractStub.StubFactory<FleetBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FleetBlockingStub>() {
        @java.lang.Override
        public FleetBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FleetBlockingStub(channel, callOptions);
        }
      };
    // Returns a blocking stub on the given channel with default call options.
    return FleetBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FleetFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing future stubs.
    io.grpc.stub.AbstractStub.StubFactory<FleetFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FleetFutureStub>() {
        @java.lang.Override
        public FleetFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FleetFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub on the given channel with default call options.
    return FleetFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side service methods; each defaults to answering UNIMPLEMENTED.
   */
  public interface AsyncService {

    /**
     * The request is ignored and the client gets status UNIMPLEMENTED. An implementation overrides
     * only the calls it serves.
     */
    default void createNode(FleetOuterClass.CreateNodeRequest request,
        io.grpc.stub.StreamObserver<FleetOuterClass.CreateNodeResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateNodeMethod(), responseObserver);
    }

    default void deleteNode(FleetOuterClass.DeleteNodeRequest request,
        io.grpc.stub.StreamObserver<FleetOuterClass.DeleteNodeResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteNodeMethod(), responseObserver);
    }

    default void pullTaskIns(FleetOuterClass.PullTaskInsRequest request,
        io.grpc.stub.StreamObserver<FleetOuterClass.PullTaskInsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPullTaskInsMethod(), responseObserver);
    }

    default void pushTaskRes(FleetOuterClass.PushTaskResRequest request,
        io.grpc.stub.StreamObserver<FleetOuterClass.PushTaskResResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPushTaskResMethod(), responseObserver);
    }
  }

  /**
   * bindService is final here, so subclasses supply only the call bodies; registration always goes
   * through the static bindService with this instance.
   */
  public static abstract class FleetImplBase implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return FleetGrpc.bindService(this);
    }
  }

  /**
   * Results arrive on the caller's StreamObserver rather than as return values. Each stub is tied
   * to one channel and one set of call options.
   */
  public static final class FleetStub extends io.grpc.stub.AbstractAsyncStub<FleetStub> {
    private FleetStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the base class whenever a with... method needs a copy with changed options.
     */
    @java.lang.Override
    protected FleetStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FleetStub(channel, callOptions);
    }

    public void createNode(FleetOuterClass.CreateNodeRequest request,
        io.grpc.stub.StreamObserver<FleetOuterClass.CreateNodeResponse> responseObserver) {
      // A new ClientCall is made per invocation, using this stub's options. asyncUnaryCall returns
      // at once; the observer then gets onNext and onCompleted, or onError on failure.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteNode(FleetOuterClass.DeleteNodeRequest request,
        io.grpc.stub.StreamObserver<FleetOuterClass.DeleteNodeResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteNodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void pullTaskIns(FleetOuterClass.PullTaskInsRequest request,
        io.grpc.stub.StreamObserver<FleetOuterClass.PullTaskInsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPullTaskInsMethod(), getCallOptions()), request, responseObserver);
    }

    public void pushTaskRes(FleetOuterClass.PushTaskResRequest request,
        io.grpc.stub.StreamObserver<FleetOuterClass.PushTaskResResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPushTaskResMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each method waits on the calling thread until the server answers.
   */
  public static final class FleetBlockingStub extends io.grpc.stub.AbstractBlockingStub<FleetBlockingStub> {
    private FleetBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FleetBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FleetBlockingStub(channel, callOptions);
    }

    public FleetOuterClass.CreateNodeResponse createNode(FleetOuterClass.CreateNodeRequest request) {
      // blockingUnaryCall returns the single response. A non-OK status is thrown as a
      // StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateNodeMethod(), getCallOptions(), request);
    }

    public FleetOuterClass.DeleteNodeResponse deleteNode(FleetOuterClass.DeleteNodeRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteNodeMethod(), getCallOptions(), request);
    }

    public FleetOuterClass.PullTaskInsResponse pullTaskIns(FleetOuterClass.PullTaskInsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPullTaskInsMethod(), getCallOptions(), request);
    }

    public FleetOuterClass.PushTaskResResponse pushTaskRes(FleetOuterClass.PushTaskResRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPushTaskResMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each call returns a ListenableFuture the caller can wait on or attach listeners to.
   */
  public static final class FleetFutureStub extends io.grpc.stub.AbstractFutureStub<FleetFutureStub> {
    private FleetFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FleetFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FleetFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<FleetOuterClass.CreateNodeResponse> createNode(
        FleetOuterClass.CreateNodeRequest request) {
      // futureUnaryCall starts the call right away. The future completes with the response, or
      // fails with the call's error status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateNodeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FleetOuterClass.DeleteNodeResponse> deleteNode(
        FleetOuterClass.DeleteNodeRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteNodeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FleetOuterClass.PullTaskInsResponse> pullTaskIns(
        FleetOuterClass.PullTaskInsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPullTaskInsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FleetOuterClass.PushTaskResResponse> pushTaskRes(
        FleetOuterClass.PushTaskResRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPushTaskResMethod(), getCallOptions()), request);
    }
  }

  /**
   * Routing keys for MethodHandlers.invoke. The four values must stay distinct and match the
   * switch cases, and bindService pairs each one with its own descriptor.
   */
  private static final int METHODID_CREATE_NODE = 0;
  private static final int METHODID_DELETE_NODE = 1;
  private static final int METHODID_PULL_TASK_INS = 2;
  private static final int METHODID_PUSH_TASK_RES = 3;

  /**
   * One class serves as every kind of server handler, but bindService only ever wraps it with
   * asyncUnaryCall, so only the unary invoke is used.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The user's implementation that receives every dispatched call.
     */
    private final AsyncService serviceImpl;
    /**
     * Picks which service method invoke calls; fixed for the handler's lifetime.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService builds each handler with the generic types and
     * id of one method. A mismatched id would fail here with a ClassCastException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CREATE_NODE:
          serviceImpl.createNode((FleetOuterClass.CreateNodeRequest) request,
              (io.grpc.stub.StreamObserver<FleetOuterClass.CreateNodeResponse>) responseObserver);
          break;
        case METHODID_DELETE_NODE:
          serviceImpl.deleteNode((FleetOuterClass.DeleteNodeRequest) request,
              (io.grpc.stub.StreamObserver<FleetOuterClass.DeleteNodeResponse>) responseObserver);
          break;
        case METHODID_PULL_TASK_INS:
          serviceImpl.pullTaskIns((FleetOuterClass.PullTaskInsRequest) request,
              (io.grpc.stub.StreamObserver<FleetOuterClass.PullTaskInsResponse>) responseObserver);
          break;
        case METHODID_PUSH_TASK_RES:
          serviceImpl.pushTaskRes((FleetOuterClass.PushTaskResRequest) request,
              (io.grpc.stub.StreamObserver<FleetOuterClass.PushTaskResResponse>) responseObserver);
          break;
        // Only ids passed by bindService reach this switch, so this branch marks a broken pairing
        // rather than bad input.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Variant for calls with streaming requests. No Fleet method streams requests, so every id
     * falls to the default and throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds on getServiceDescriptor, so each addMethod uses a descriptor that is part of it. Each
   * of the four calls gets its own handler bound to the same service object.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getCreateNodeMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              FleetOuterClass.CreateNodeRequest,
              FleetOuterClass.CreateNodeResponse>(
                service, METHODID_CREATE_NODE)))
        .addMethod(
          getDeleteNodeMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              FleetOuterClass.DeleteNodeRequest,
              FleetOuterClass.DeleteNodeResponse>(
                service, METHODID_DELETE_NODE)))
        .addMethod(
          getPullTaskInsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              FleetOuterClass.PullTaskInsRequest,
              FleetOuterClass.PullTaskInsResponse>(
                service, METHODID_PULL_TASK_INS)))
        .addMethod(
          getPushTaskResMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              FleetOuterClass.PushTaskResRequest,
              FleetOuterClass.PushTaskResResponse>(
                service, METHODID_PUSH_TASK_RES)))
        .build();
  }

  /**
   * Null until getServiceDescriptor first runs; it then holds the one shared descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Copied into a local so the common path reads the volatile field only once.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Same class monitor as the method getters, so the getters called below re-enter it rather
      // than block.
      synchronized (FleetGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all four method descriptors under SERVICE_NAME and stores the result in both the
          // field and the local before the lock is released.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getCreateNodeMethod())
              .addMethod(getDeleteNodeMethod())
              .addMethod(getPullTaskInsMethod())
              .addMethod(getPushTaskResMethod())
              .build();
        }
      }
    }
    // Returns the local, which is never null at this point.
    return result;
  }
}
